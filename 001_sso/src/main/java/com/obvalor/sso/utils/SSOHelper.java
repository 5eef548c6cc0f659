/*
 * Manages the SSO token lifecycle and publishing. createCookie issues a random UUID token as a
 * domain-wide cookie and stores the user as JSON under it in Redis. getUser and setUser read or
 * overwrite that entry through the request's token cookie, and removeCookie deletes it and expires
 * the cookie. Cookie name, domain and expiry come from Config and match what LoginSSOFilter
 * checks, so a token made here passes the filter until its TTL lapses. The publish methods send
 * JSON on the Config channels that SSOSmsMessageDelegateListener dispatches.
 */
package com.obvalor.sso.utils;

import com.obvalor.sso.model.AppModel;
import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.redis.RedisPool;
import com.google.gson.Gson;

import java.util.Map;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.JedisCluster;

public class SSOHelper {

	static Log logger = LogFactory.getLog(SSOHelper.class); // 日志记录操作类

	public static void createCookie(HttpServletResponse response, UserModel userModel) {

		// 创建token ，唯一值
		String TOKEN = UUID.randomUUID().toString();
		// randomUUID prints in canonical lower-case form, so the token passes isToken here and in
		// the filter.
		System.out.println("TOKEN created");

		Cookie newCookie = new Cookie(Config.SSO_COOKIE_TOKEN_NAME, TOKEN);

		// 设置路径，这个路径即该工程下都可以访问该cookie 如果不设置路径，那么只有设置该cookie路径及其子路
		// 径可以访问
		newCookie.setPath("/");
		// No max age is set, so the browser keeps the cookie only for the session, while Redis
		// expiry bounds the server side.
		newCookie.setDomain(Config.DOMAIN);
		// 最后，将该cookie返回给客户端，那么客户端就存储在本地啦，并且之后的所有请求都会带上这个
		// cookie。
		response.addCookie(newCookie);

		JedisCluster jedis = RedisPool.getJedisCluster();
		// 在redis中将token作为key，用户身份对象信息作为值进行存入，可以把时间timeout设置成一样的
		Gson gson = new Gson();
		// Uses the same TTL formula as the filter's refresh: minutes times 60 seconds.
		jedis.setex(TOKEN, Config.REDIS_TOKEN_TIMEOUT * 60, gson.toJson(userModel));
		logger.info("Create Cookie Success ! ");
	}

	/**
	 * 获取用户信息。
	 */
	public static UserModel getUser(HttpServletRequest request) {

		String cookieValue = null;

		Cookie[] cookies = request.getCookies();
		if (cookies != null && cookies.length > 0) {
			for (Cookie cookie : cookies) {
				logger.debug("filter cookieArray : " + cookie.getName());

				if (Config.SSO_COOKIE_TOKEN_NAME.equals(cookie.getName())) {
					cookieValue = cookie.getValue();
					logger.debug("filter cookieValue found");

					break;
				}

			}
		}
		// A missing or non-UUID token returns null without a Redis lookup.
		if (cookieValue == null || !isToken(cookieValue)) {
			return null;
		}
		JedisCluster jedis = RedisPool.getJedisCluster();
		// An expired or unknown token gives null here, and Gson returns null for a null string, so
		// callers get null rather than an exception.
		String user = jedis.get(cookieValue);
		Gson gson = new Gson();
		return gson.fromJson(user, UserModel.class);
	}

	/**
	 * 设置用户信息。
	 * 
	 * @param userModel
	 *            用户信息
	 */
	public static void setUser(HttpServletRequest request, UserModel userModel) {
		String cookieValue = null;

		Cookie[] cookies = request.getCookies();
		if (cookies != null && cookies.length > 0) {
			for (Cookie cookie : cookies) {
				System.out.println("filter-cookieArray:" + cookie.getName());

				if (Config.SSO_COOKIE_TOKEN_NAME.equals(cookie.getName())) {
					cookieValue = cookie.getValue();
					System.out.println("filter-cookieValue found");

					break;
				}

			}
		}
		// A missing or non-UUID token is ignored.
		if (cookieValue == null || !isToken(cookieValue)) {
			return;
		}
		JedisCluster jedis = RedisPool.getJedisCluster();
		Gson gson = new Gson();
		// Overwrites the stored user and restarts its TTL. No cookie is sent, so this only affects
		// a browser that already holds a valid token.
		jedis.setex(cookieValue, Config.REDIS_TOKEN_TIMEOUT * 60, gson.toJson(userModel));
	}

	/**
	 * Ends the SSO login: deletes the token's Redis key and expires the token cookie.
	 */
	public static void removeCookie(HttpServletRequest request, HttpServletResponse response) {
		Cookie[] cookies = request.getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				// Every cookie with the token name is deleted from Redis, unlike the lookups,
				// which stop at the first match.
				if (Config.SSO_COOKIE_TOKEN_NAME.equals(cookie.getName()) && isToken(cookie.getValue())) {
					RedisPool.getJedisCluster().del(cookie.getValue());
				}
			}
		}
		// The expiring cookie carries the same name, path and domain as createCookie's so the
		// browser replaces and drops it; it is sent even when no token was found.
		Cookie oldCookie = new Cookie(Config.SSO_COOKIE_TOKEN_NAME, "");
		oldCookie.setPath("/");
		oldCookie.setDomain(Config.DOMAIN);
		oldCookie.setMaxAge(0);
		response.addCookie(oldCookie);
	}

	/**
	 * 发布登录用户信息
	 * 
	 */
	public static void publishUser(UserModel userModel) {
		// getJedisCluster sits outside the try, so a client failure propagates, while publish
		// errors are only printed and the caller never sees them.
		JedisCluster jedis = RedisPool.getJedisCluster();
		Gson gson = new Gson();
		try {
			jedis.publish(Config.SMS_QUEUE_SIGN_IN, gson.toJson(userModel));
			logger.info("Redis Publish " + Config.SMS_QUEUE_SIGN_IN + " Success ! ");
			logger.debug(" Redis Publish " + Config.SMS_QUEUE_SIGN_IN + " : " + gson.toJson(userModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发布消息队列
	 * 
	 */

	public static void publishMessage(Map<String, String> map) {
		JedisCluster jedis = RedisPool.getJedisCluster();
		Gson gson = new Gson();
		try {
			jedis.publish(Config.SMS_QUEUE_MESSAGE, gson.toJson(map));
			logger.info("Redis Publish " + Config.SMS_QUEUE_MESSAGE + " Success ! ");
			logger.debug(" Redis Publish " + Config.SMS_QUEUE_MESSAGE + " : " + gson.toJson(map));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void publishAppInfo(AppModel appModel) {
		JedisCluster jedis = RedisPool.getJedisCluster();
		Gson gson = new Gson();
		try {
			jedis.publish(Config.SMS_QUEUE_APP_INFO, gson.toJson(appModel));
			logger.info("Redis Publish " + Config.SMS_QUEUE_APP_INFO + " Success ! ");
			logger.debug(" Redis Publish " + Config.SMS_QUEUE_APP_INFO + " : " + gson.toJson(appModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean isToken(String value) {
		try {
			return UUID.fromString(value).toString().equals(value);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	public static void publishAppInfoDemo(AppModel appModel) {
		JedisCluster jedis = RedisPool.getJedisCluster();
		Gson gson = new Gson();
		try {
			jedis.publish(Config.SMS_QUEUE_APP_DEMO, gson.toJson(appModel));
			logger.info("Redis Publish " + Config.SMS_QUEUE_APP_DEMO + " Success ! ");
			logger.debug(" Redis Publish " + Config.SMS_QUEUE_APP_DEMO + " : " + gson.toJson(appModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
