/*
 * Guards each request it handles by requiring an SSO token cookie. The cookie value must be a
 * canonical UUID string whose key still exists in the Redis cluster from RedisPool. Exempt paths
 * from Config.pass, or with a static-resource suffix, go straight down the chain. A valid token
 * has its Redis expiry pushed forward before the request continues, so activity keeps a login
 * alive. A missing, malformed or expired token redirects to Config.REDIRECT_URL.
 * SSOHelper.createCookie writes these tokens under the same cookie name and key.
 */
package com.obvalor.sso.filter;

import com.obvalor.sso.redis.RedisPool;
import com.obvalor.sso.utils.Config;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.JedisCluster;

public class LoginSSOFilter implements Filter {

	static Log logger = LogFactory.getLog(LoginSSOFilter.class); // 日志记录操作类

	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void doFilter(ServletRequest servletRequest, ServletResponse servletresponse, FilterChain chain)
			throws IOException, ServletException {
		HttpServletResponse response = (HttpServletResponse) servletresponse;
		HttpServletRequest request = (HttpServletRequest) servletRequest;
		String path = request.getServletPath();
		// Config.pass entries are matched exactly against the servlet path, while the suffix
		// checks exempt static assets and .if endpoints at any path.
		if (Config.pass.contains(path) || path.endsWith(".if") || path.endsWith(".js") || path.endsWith(".css")
				|| path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".otf") || path.endsWith(".eot")
				|| path.endsWith(".svg") || path.endsWith(".ttf") || path.endsWith(".woff")) {
			logger.debug("pass url : " + path);
			chain.doFilter(request, response);
			return;
		}
		String cookieValue = null;

		Cookie[] cookies = request.getCookies();
		if (cookies != null && cookies.length > 0) {
			for (Cookie cookie : cookies) {
				logger.debug("filter cookieArray : " + cookie.getName());

				// Only the first cookie with the configured name is used; later duplicates are
				// ignored.
				if (Config.SSO_COOKIE_TOKEN_NAME.equals(cookie.getName())) {
					cookieValue = cookie.getValue();
					logger.debug("filter cookieValue found");
					break;
				}

			}
		}
		if (cookieValue != null && isToken(cookieValue)) {
			JedisCluster jedis = RedisPool.getJedisCluster();
			String user = jedis.get(cookieValue);
			if (user == null) {
				// 登陆过期 或者未登陆重新登陆
				response.sendRedirect(Config.REDIRECT_URL);
				logger.info("user is null , redirect url : " + Config.REDIRECT_URL);
				return;
			}
			// 刷新token过期时间
			jedis.setex(cookieValue, Config.REDIS_TOKEN_TIMEOUT * 60, user);

			// 验证成功
			chain.doFilter(request, response);
		} else {
			// 重定向到登陆页面
			logger.info("cookie is null , redirect url : " + Config.REDIRECT_URL);
			response.sendRedirect(Config.REDIRECT_URL);
			return;

		}

	}

	public void destroy() {
	}

	/**
	 * Accepts only strings that survive a parse-and-print round trip: "1-1-1-1-1" parses but
	 * prints as "00000001-0001-0001-0001-000000000001", so it is rejected, as is any upper-case
	 * form.
	 */
	private static boolean isToken(String value) {
		try {
			return UUID.fromString(value).toString().equals(value);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

}
