/*
 * Chooses a parser from a source code string: "0", "1" and "2" each call a different byte-based
 * parser with the bytes and path, and any other code, including null, returns null. Fixed-template
 * uploads go straight to ParseResumeUtilFixed.
 */
package com.ssm.util.resume;

import com.ssm.model.business.Resume;

import org.springframework.web.multipart.MultipartFile;

/**
 * Description:选择不同的解析工具
 */
public class ResumeSwitchUtils {

    public static Resume switchParseTools(byte[] b, String fromType, String filePath) throws Exception {

        if ("0".equals(fromType)) {
            //51job
            Resume resume = ParseResumeUtil51job.parseResult(b, filePath);
            return resume;
        } else if ("1".equals(fromType)) {
            //nyse
            return ParseResumeUtilNYSE.parseResult(b,filePath);
        } else if ("2".equals(fromType)) {
            //benfen
           return ParseResumeUtilBENFEN.parseResult(b, filePath);
        }

        return null;

    }

    public static Resume parseFixedTemplate(MultipartFile fixedFile) throws Exception {
        return ParseResumeUtilFixed.parseResult(fixedFile);
    }

}
