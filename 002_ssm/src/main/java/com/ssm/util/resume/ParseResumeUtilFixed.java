/*
 * Reads a resume written on a fixed .docx template using Apache POI. Paragraphs that begin with
 * known labels fill the personal fields. The full extracted text is then cut at three section
 * headings into one education entry, one work entry and one project entry, each holding raw text.
 * Non-.docx names return null, and so does any failure inside the parsing block.
 */
package com.ssm.util.resume;

import com.ssm.model.business.Resume;
import com.ssm.model.business.ResumeEducation;
import com.ssm.model.business.ResumeProject;
import com.ssm.model.business.ResumeWork;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.fileupload.disk.DiskFileItem;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Description:解析自定义简历模板
 */
public class ParseResumeUtilFixed {

    public static Resume parseResult(MultipartFile multipartFile) throws Exception {
        // Only names ending in ".docx" are parsed; every other name falls through to null.
        boolean doc_type = multipartFile.getOriginalFilename().endsWith(".docx");

        if (doc_type == true ) {
            return parseDoc(multipartFile);
        } else {
            //TODO 对doc的支持
        }

        return null;
    }

    /**
     * 解析Docx文档
     * @param multipartFile
     * @return
     * @throws Exception
     */
    private static Resume parseDoc(MultipartFile multipartFile) throws Exception {
        Resume resume = new Resume();

        resume.setResumename(multipartFile.getOriginalFilename());

        // The cast requires a Commons multipart file backed by a disk item, and it sits outside
        // the try, so a ClassCastException reaches the caller instead of yielding null.
        CommonsMultipartFile cmf= (CommonsMultipartFile) multipartFile;
        DiskFileItem fileItem = (DiskFileItem) cmf.getFileItem();

        try {

            FileInputStream fileInputStream=new FileInputStream(fileItem.getStoreLocation());

            XWPFDocument xdoc = new XWPFDocument(fileInputStream);

            List<XWPFParagraph> paragraphList = xdoc.getParagraphs();

            for (XWPFParagraph paragraph : paragraphList) {
                String paragraphText = paragraph.getParagraphText();
                if (StringUtils.isNotEmpty(paragraphText)) {
                    // substring(3) skips a two-character label plus one separator character; the
                    // four-character labels "电话号码" and "当前住址" skip 5 instead.
                    if (paragraphText.startsWith("姓名")) {
                        resume.setUsername(paragraphText.trim().substring(3));
                    }
                    if (paragraphText.startsWith("性别")) {
                        resume.setGender(paragraphText.trim().substring(3));
                    }
                    if (paragraphText.startsWith("生日")) {
                        String birth = paragraphText.trim().substring(3);
                        if (StringUtils.isNotEmpty(birth)) {
                            // Only the year is parsed, so the birthday becomes the first of
                            // January of that year.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                            resume.setBirthday(sdf.parse(birth));
                        }
                    }
                    if (paragraphText.startsWith("电话号码")) {
                        resume.setMobile(paragraphText.trim().substring(5));
                    }
                    if (paragraphText.startsWith("邮箱")) {
                        resume.setEmail(paragraphText.trim().substring(3));
                    }
                    if (paragraphText.startsWith("学历")) {
                        resume.setDegree(paragraphText.trim().substring(3));
                    }
                    if (paragraphText.startsWith("当前住址")){
                        resume.setResidence(paragraphText.trim().substring(5));
                    }
                }
            }

            XWPFWordExtractor extractor = new XWPFWordExtractor(xdoc);

            String docText = extractor.getText();

            List<ResumeEducation> eduList = new ArrayList<>();
            List<ResumeWork> workList = new ArrayList<>();
            List<ResumeProject> proList = new ArrayList<>();

            // 各段内容从对应标题之后开始
            int eduStart = docText.indexOf("EDUCATIN教育背景") + 12;
            int eduEnd = docText.indexOf("WORKING EXPERIENCE工作经历");
            int workStart = eduEnd + 22;
            int workEnd = docText.indexOf("PROJECT EXPERIENCE项目经历");
            int prodStart = 0;

            ResumeEducation resumeEducation = new ResumeEducation();
            resumeEducation.setDetail(docText.substring(eduStart, eduEnd));
            eduList.add(resumeEducation);

            ResumeWork work = new ResumeWork();
            ResumeProject project = new ResumeProject();

            // When the project heading is found, the work text stops there and the project text
            // runs to the end. Otherwise the work text runs to the end, and an empty project entry
            // is still added.
            if (workEnd > 0) {
                work.setWorkdetail(docText.substring(workStart, workEnd));
                prodStart = workEnd + 22;
                project.setProjectdetail(docText.substring(prodStart));
            } else {
                work.setWorkdetail(docText.substring(workStart));
            }

            workList.add(work);

            proList.add(project);

            resume.setWorkList(workList);
            resume.setEduList(eduList);
            resume.setProjectList(proList);

            fileInputStream.close();

        } catch (Exception e) {
            // Unlike the HTML parser, any failure here discards the partial resume and returns
            // null.
            e.printStackTrace();
            return null;
        }

        return resume;
    }

}
