package com.ssm.util.resume;

import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.BodyPart;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.IOUtils;

/**
 * Turns an MHT file (a MIME multipart/related message) into the HTML of its text/html part.
 */
public class Mht2HtmlUtil {

	/**
	 * @param data the bytes of the MHT file
	 * @return the markup of the first text/html part, decoded with its declared charset; tags and
	 *         entities are kept. Bytes that are no MIME message are decoded with the charset of
	 *         their meta tag, else GBK. Never null.
	 */
	public static String mht2htmlForInputstream(byte[] data) throws Exception {
		MimeMessage message = new MimeMessage(null, new ByteArrayInputStream(data));
		Part html = findHtml(message);
		if (html == null) {
			Matcher meta = Pattern.compile("(?i)charset=\"?([\\w-]+)").matcher(new String(data, "ISO-8859-1"));
			return new String(data, meta.find() ? meta.group(1) : "GBK");
		}
		String charset = new ContentType(html.getContentType()).getParameter("charset");
		return new String(IOUtils.toByteArray(html.getInputStream()), charset != null ? charset : "GBK");
	}

	private static Part findHtml(Part part) throws Exception {
		if (part.isMimeType("text/html")) {
			return part;
		}
		if (part.isMimeType("multipart/*")) {
			Multipart multipart = (Multipart) part.getContent();
			for (int i = 0; i < multipart.getCount(); i++) {
				BodyPart body = multipart.getBodyPart(i);
				Part html = findHtml(body);
				if (html != null) {
					return html;
				}
			}
		}
		return null;
	}
}
