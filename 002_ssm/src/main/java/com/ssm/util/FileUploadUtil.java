/*
 * Supplies the static file helpers used around uploads: building save locations from
 * config.properties, date subfolders and random digit names, creating folders, copying and
 * deleting files, and working with images. The image helpers scale pictures to JPEG, check an
 * upload's pixel size and write Base64 data out as files. The properties are loaded once, when the
 * class is first used, and every call to getFileSaveRootPath reads them. Path strings are built
 * with "/" separators, which resize relies on to find the target folder.
 */
package com.ssm.util;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Random;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.aspectj.util.FileUtil;
import org.springframework.web.multipart.MultipartFile;

import java.util.Base64;

public class FileUploadUtil {
	//读取配置文件工具
	private static Properties propertiesReader = new Properties();  
    
	//加载配置文件 config.properties
    static{
    	// If loading fails, the IOException is only printed, the properties stay empty and
    	// getFileSaveRootPath then returns null for every key.
    	try {
			propertiesReader.load(new BufferedInputStream(  
					FileUtil.class.getClassLoader().getResourceAsStream("config.properties")));
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 获取文件保存根目录头地址
     * @param param 配置项名称
     * @return
     */
    public static String getFileSaveRootPath(String param){
    	// Returns null when the key is missing, so callers must check before joining paths.
    	String fileSaveRootPath = propertiesReader.getProperty(param);
        return fileSaveRootPath;
    }
	
    /**
     * 根据日期创建子目录
     * @param date
     * @return
     */
    public static String buildDicPathByDate(Date date){
    	if(date == null)
    		date = new Date();
		// The pattern yields a leading and trailing slash, so the result can be appended straight
		// onto a root path and then followed by a file name.
		return (new SimpleDateFormat("/yyyy/MM/dd/")).format(date);
    }
    
    /**
     * 生成随机文件名
     * @param length 生成的文件名的长度
     * @return
     */
    public static String buildRandomFileName(int length){
    	StringBuffer r = new StringBuffer(length);
    	Random random = new Random();
    	// nextInt(9) gives 0 to 8, so each character is one digit from 0 through 8 and the name is
    	// exactly length digits long.
    	for(int i=0;i<length;i++)
    		r.append(random.nextInt(9));
    	return r.toString();
    }
	
    /**
     * 创建多层目录文件，如果有上层目录不存在，一起创建 
     * @param path
     */
    public static void createDictory(String path){
		File f = new File(path);
		File ft = f;
		// Climbs from the target to its nearest existing ancestor; ft ends on the topmost missing
		// folder.
		while(!f.exists()){
			ft = f;
			f = f.getParentFile();
		}
		// Makes one missing level per call and recurses until the whole path exists. With /a
		// existing and target /a/b/c, the first call makes /a/b, the second makes /a/b/c, and the
		// third finds f equal to ft and stops.
		if(f != ft){
			ft.mkdir();
			createDictory(path);
		}
    }
	
	/**
	 * 采用缓冲字节流进行文件拷贝
	 * @param from
	 * @param to
	 * @return false表示拷贝失败，true表示拷贝成功
	 * @throws IOException
	 */
	public static boolean copyFile(String from,String to) throws IOException{
		boolean r = false;
		File fromFile = new File(from);
		FileInputStream fis = null;
		try{
			// This overload closes the stream it opens; the InputStream overload leaves the
			// caller's stream open.
			fis = new FileInputStream(fromFile);
			r = copyFile(fis,to);
		}finally{
			try{
			    fis.close();
			}catch(Exception e){}
		}
		return r;
	}
	
	/**
	 * 采用缓冲字节流进行文件拷贝
	 * @param inputStream
	 * @param to
	 * @return false表示拷贝失败，true表示拷贝成功
	 * @throws IOException
	 */
	public static boolean copyFile(InputStream inputStream, String to) throws IOException{
		boolean r = false;
		File toFile = new File(to);
		FileOutputStream fos = null;
		try{
			// Creates an empty target first; an existing file is then overwritten by the output
			// stream.
			toFile.createNewFile();
			fos = new FileOutputStream(toFile);
			byte[] buf = new byte[1024*4];
			int bytesRead; 
			// Copies in 4 KB chunks until read returns -1 at end of stream.
			while ((bytesRead = inputStream.read(buf)) != -1) {
			    fos.write(buf, 0, bytesRead); 
			}
			fos.flush();
			buf = null;
			// True is set only after every byte is written and flushed; any I/O error propagates
			// as an exception rather than a false result.
			r = true;
		}finally{
			try{
			    fos.close();
			}catch(Exception e){}
		}
		return r;
	}
	
	
	/*
	 * 调用apache工具包的中的文件拷贝代码 
	 */
	public static void copyFile1(String resFilePath, String distFolder) throws IOException{
		//使用FileUtils进行文件复制，此种方法也可以复制目录
		//源地址
		File resFile = new File(resFilePath);
		//目标地址
		File distFile = new File(distFolder);
		// Directories are copied as a subfolder inside distFolder, and a source that is neither a
		// file nor a directory does nothing.
		if (resFile.isDirectory()) {// 如果源地址是目录，则目标地址也必须是目录
			FileUtils.copyDirectoryToDirectory(resFile, distFile);
		} else if (resFile.isFile()) {
			// The true flag keeps the source file's last-modified date on the copy.
			FileUtils.copyFileToDirectory(resFile, distFile, true);
		}
	}
	
	
	/*
	 * 删除文件夹调用apache方法类
	 */
	 public static void deleteFile(String targetPath) throws IOException {
         File targetFile = new File(targetPath);
         // A directory is removed with its contents; for a plain file the result of delete is
         // ignored.
         if(targetFile.isDirectory()){
                FileUtils.deleteDirectory(targetFile);
         }else if(targetFile.isFile()){
               targetFile.delete();
         }
    }
	/**
	 * 生成压缩图
	 * @param filePath
	 * @param w
	 * @param h
	 * @param destFileName
	 * @param srcFile
	 * @throws IOException
	 */
    public  static void resize(String filePath,int w,int h,String destFileName,File srcFile) throws IOException {
    	// destFileName must contain "/", since the text before the last one is the folder that
    	// gets created.
    	createDictory(destFileName.substring(0, destFileName.lastIndexOf("/")));
        BufferedImage image = new  BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Image srcImage = null;
        // srcFile wins when given; filePath is read only when srcFile is null.
        if(srcFile == null){ //地址
        	srcImage = ImageIO.read(new File(filePath));
        }
        else{ //直接从文件上传组件加载
        	srcImage = ImageIO.read(srcFile);
        }
        // The source is stretched to exactly w by h, so its aspect ratio is not kept.
        image.getGraphics().drawImage(srcImage, 0, 0, w, h, null);
        FileOutputStream out= new FileOutputStream(new File(destFileName));
        // The output is always JPEG, whatever the extension of destFileName.
        ImageIO.write(image, "jpg", out);
        out.flush();
        out.close();
    }

	/**
	 * 获取用app返回的前端pathName链接地址
	 * @param newFileName
	 * @param fileSaveRootPath
	 * @return
	 * @throws Exception 
	 */
	public static String getNewFileUrl(String newFileName, String fileSaveRootPath) throws Exception {
		// For example, root "/upload" and name "a.jpg" give "/upload/a.jpg".
		String resultPath=fileSaveRootPath+"/"+newFileName;//全路径 + 文件名
		return resultPath;
	}
	
	/**
	 * 判断上传图片的尺寸是否规定像素
	 * @param srcfile
	 * @param checkWidth
	 * @param checkHeight
	 * @param fileNames
	 * @return
	 * @throws Exception 
	 */
	public static String checkFileSize(MultipartFile srcfile,int checkWidth,int checkHeight,String fileNames) throws Exception {
		String result="";
		if(srcfile==null){
			 return result;
			}
		 // Reads the whole upload as an image to get its pixel width and height.
		 BufferedImage sourceImg =ImageIO.read(srcfile.getInputStream()); 
		 int srcWidht=sourceImg.getWidth();
		 int srcHeight=sourceImg.getHeight();
		 // Any mismatch in width or height, larger or smaller, produces the message.
		 if(checkWidth<srcWidht||checkWidth>srcWidht||checkHeight<srcHeight||checkHeight>srcHeight){
			result="图片名称为"+fileNames+"的图片尺寸不符合要求，图片大小应为120*120px";
		 }
		 // Returns the message when the size is wrong, otherwise an empty string, which is also
		 // returned for a null upload.
		 return !result.equals("")?result.substring(0, result.length()):"";
	   }

	/**
	 * Base64字符串转图片
	 * @param path  存储硬盘的路径
	 * @param bate64Str base64的字符串
	 * @param name  图片的名称
	 * @param type   图片的后缀
	 * @return
	 */
	public static boolean GenerateImage(String path,String bate64Str,String name,String type) {
		if(bate64Str!=null){//对字节数组字符串进行Base64解码并生成图片	
				// The MIME decoder accepts line breaks inside the Base64 text.
				Base64.Decoder decoder = Base64.getMimeDecoder(); 
				try {
					// Strips a data-URL prefix built from type without its dot, so type ".png"
					// removes "data:image/png;base64,".
					bate64Str=bate64Str.replace("data:image/"+type.replace(".","")+";base64,", "");
					System.out.println(bate64Str);
					byte[] b = decoder.decode(bate64Str); 
					File file=new File(path);
					//创建文件目录
					if (!file.exists()) {    
					    file.mkdirs();     
					}  
					// path needs a trailing separator and type includes the dot: "/img/", "x" and
					// ".png" give "/img/x.png".
					String imgFilePath= path + name+type;// 新生成的图片 
					OutputStream out = new FileOutputStream(imgFilePath); 
					out.write(b);
					out.flush(); 
					out.close();
					return true;
				}catch (Exception e) { 
					// Any decoding or write error gives false, as does a null string.
					return false; 
				} 
		}
		return false; 
	}

	    /**
	     * 获取文件扩展名
	     * @param str
	     * @return
	     */
		public static  String getSuffix(String str){
           // Takes the text after the last dot, so "a.b.jpg" gives "jpg"; with no dot, lastIndexOf
           // is -1 and the whole string comes back.
           str=str.substring(str.lastIndexOf(".")+1);
           return str;
        }
}
