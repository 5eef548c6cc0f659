/*
 * Turns a query result list into a PagedResult and copies matching fields between two beans by
 * reflection. For a PageHelper Page, the page number, size, total and page count are read from it,
 * and a window of at most five page numbers is derived by the same rules as
 * Helper.countStartPageAndEndPage. Any other list is reported as one page holding all its items.
 */
package com.ssm.util.page;

import com.github.pagehelper.Page;
import com.ssm.common.ServiceException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * 分页工具
 */
public class BeanUtil {

	public static <T> PagedResult<T> toPagedResult(List<T> datas) {
		PagedResult<T> result = new PagedResult<T>();
		if (datas instanceof Page) {
			Page<T> page = (Page<T>) datas;
			result.setPageNo(page.getPageNum());
            result.setPageSize(page.getPageSize());
			result.setDataList(page.getResult());
			result.setTotal(page.getTotal());
			result.setPages(page.getPages());
            // 总页数
            int totalPage=page.getPages();
            // 当前页
            int pageNo=page.getPageNum();
            // 页码
            int startPage=0;
            int endPage=0;

            // Start two pages back when possible: page 7 gives 5, page 2 gives 1, page 1 gives 1.
            if ((pageNo-2)>0){
                startPage=pageNo-2;
            }else if ((pageNo-1) >0){
                startPage=pageNo-1;
            }else{
                startPage=pageNo;
            }

            // With five or fewer pages every page is shown, e.g. 3 pages give 1..3; an empty
            // result with 0 pages gives start 1 and end 0.
            if (totalPage<=5){
                endPage=totalPage;
                //重新赋值
                startPage=1;
            }else{
                endPage=startPage+4;
                // Near the end the window shifts back to stay five wide: page 19 of 20 first gives
                // 17..21, then becomes 16..20.
                if (endPage>totalPage){
                    endPage=totalPage;
                    startPage=totalPage-4;
                }
            }
            result.setStartPage(startPage);
            result.setEndPage(endPage);
		} else {
			// A plain list, e.g. an ArrayList of 3 items, becomes page 1 of size 3 with total 3
			// and a 1..1 window.
			result.setPageNo(1L);
			result.setPageSize(datas.size());
			result.setDataList(datas);
			result.setTotal(datas.size());
            result.setStartPage(1L);
            result.setEndPage(1L);
		}
		return result;
	}

	/**
	 * Copies values only between non-static fields declared directly on each class that share name,
	 * modifiers and type. It calls the target's setter with the source getter's result. Any reflective
	 * failure is rethrown as ServiceException carrying the cause's message.
	 */
	public static void copy(Object fromObj, Object toObj) throws ServiceException {
		Class demoFrom = null;// 源类的描述类实例对象引用类型的类对象
		Class demoTo = null;// 拷贝目标类的描述类实例对象引用类型的类对象
		demoFrom = fromObj.getClass();
		demoTo = toObj.getClass();
		Class fromType = null;// 记录get方法返回类型
		Class toType = null;// 记录set方法参数类型
		Field[] fromField = demoFrom.getDeclaredFields();// 记录数据成员
		Field[] toField = demoTo.getDeclaredFields();// 记录数据成员
		String tmpToMeth = null;// 拷贝目标set暂存变量
		String tmpFromMeth = null;// 拷贝源get暂存变量
		Method toMethod = null;// 拷贝目标方法调用对象
		Method fromMethod = null;// 拷贝源方法调用对象
		try {
			// Each target field is compared with every source field, and only fields declared on
			// the two concrete classes themselves take part, not inherited ones.
			for (int i = 0; i < toField.length; i++) {
				int toMod = toField[i].getModifiers();// 目标成员修饰符
				toType = toField[i].getType();// 目标成员类型
				for(int j = 0; j < fromField.length; j++) {
					int fromMod = fromField[j].getModifiers();// 源成员修饰符
					fromType = fromField[j].getType();// 源成员类型
					if (fromMod == toMod && !Modifier.isStatic(toMod)																															// 修饰符相等
					&& fromType.getName().equals(toType.getName())// 字段类型相同
					&& fromField[j].getName().equals(toField[i].getName())// 字段名相同
					) {
					// The setter name upper-cases the first letter, so field userName maps to
					// setUserName; getMethod then needs a public method taking exactly the field's
					// type.
					tmpToMeth = "set" + toField[i].getName().replaceFirst(toField[i].getName().substring(0, 1), toField[i].getName().substring(0, 1).toUpperCase());// 拼出拷贝目标set方法名
					System.out.println(toType.getName());
					toMethod = demoTo.getMethod(tmpToMeth,toType);// 取得拷贝目标set方法
					tmpFromMeth = "get" + fromField[j].getName().replaceFirst(fromField[j].getName().substring(0, 1), fromField[j].getName().substring(0, 1).toUpperCase());// 拼出拷贝源get方法名
					fromMethod = demoFrom.getMethod(tmpFromMeth);// 取得拷贝源get方法
					toMethod.invoke(toObj, fromMethod.invoke(fromObj));// 调用方法，即进行数据类型拷贝
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The first missing accessor or failing call stops the loop, leaving fields copied
			// before it already set on the target.
			throw new ServiceException(e.getMessage());
		}
	}
}
