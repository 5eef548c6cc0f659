/*
 * Routes Redis pub/sub messages by channel name to typed handlers. onMessage compares the channel
 * with the four Config channel constants, turns the JSON body into a UserModel, a map or an
 * AppModel with Gson, and calls the matching regist method. These are the channels and payload
 * shapes that SSOHelper's publish methods send: publishUser reaches registUser, publishMessage
 * reaches registMsg, and the two app publishers reach registAppInfo and registAppDemo. Subclasses
 * must supply registUser; the other three handlers only log unless overridden.
 */
package com.obvalor.sso.redis;

import com.obvalor.sso.model.AppModel;
import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.utils.Config;
import com.google.gson.Gson;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.JedisPubSub;

public abstract class SSOSmsMessageDelegateListener extends JedisPubSub {
	static Log logger = LogFactory.getLog(SSOSmsMessageDelegateListener.class); // 日志记录操作类

	@Override
	public void onMessage(String channel, String message) {

		Gson gson = new Gson();

		// Messages on any other channel fall through every branch and are dropped silently.
		if (Config.SMS_QUEUE_SIGN_IN.equals(channel)) {
			logger.info("Pubsub Info Success!");
			logger.debug("Pubsub Info : " + message);
			// Malformed JSON makes Gson throw here, so the handler is not called for that message.
			UserModel userModel = gson.fromJson(message, UserModel.class);
			// 业务方法调用
			registUser(userModel);
		} else if (Config.SMS_QUEUE_MESSAGE.equals(channel)) {
			logger.info("Pubsub Info Success!");
			logger.debug("Pubsub Info : " + message);
			@SuppressWarnings("unchecked")
			Map<String, String> msg = gson.fromJson(message, Map.class);
			// 业务方法调用
			registMsg(msg);
		} else if (Config.SMS_QUEUE_APP_INFO.equals(channel)) {
			logger.info("Pubsub Info Success!");
			logger.debug("Pubsub Info : " + message);
			AppModel appModel = gson.fromJson(message, AppModel.class);
			// 业务方法调用
			registAppInfo(appModel);
		} else if (Config.SMS_QUEUE_APP_DEMO.equals(channel)) {
			logger.info("Pubsub Info Success!");
			logger.debug("Pubsub Info : " + message);
			AppModel appModel = gson.fromJson(message, AppModel.class);
			// 业务方法调用
			registAppDemo(appModel);
		}

	}

	@Override
	public void onSubscribe(String channel, int subscribedChannels) {
		// The subscribe and unsubscribe callbacks only print the channel or pattern with the
		// running subscription count; they take no part in dispatch.
		System.out.println("channel:" + channel + ", subscribedChannels:" + subscribedChannels);
	}

	@Override
	public void onUnsubscribe(String channel, int subscribedChannels) {
		System.out.println("channel:" + channel + ", subscribedChannels:" + subscribedChannels);
	}

	@Override
	public void onPSubscribe(String pattern, int subscribedChannels) {
		System.out.println("pattern:" + pattern + ", subscribedChannels:" + subscribedChannels);
	}

	@Override
	public void onPUnsubscribe(String pattern, int subscribedChannels) {
		System.out.println("pattern:" + pattern + ", subscribedChannels:" + subscribedChannels);
	}

	@Override
	public void onPMessage(String pattern, String channel, String message) {
		// Messages received through pattern subscriptions arrive here instead of onMessage, so
		// they are printed and never reach the regist handlers.
		System.out.println("pattern:" + pattern + ", channel:" + channel + ", message:" + message);
	}

	/**
	 * 业务方法，通过发布订阅监听，注册登录用户信息
	 * 
	 * @param userModel
	 */
	public abstract void registUser(UserModel userModel);

	/**
	 * 通过发布订阅监听，监听消息队列
	 * 
	 */
	public void registMsg(Map<String, String> msg) {
		logger.info("registMsg ： " + msg.toString());
	}

	public void registAppInfo(AppModel appModel) {
		logger.info("registAppInfo ： " + appModel.toString());
	}

	public void registAppDemo(AppModel appModel) {
		logger.info("registAppDemo ： " + appModel.toString());
	}
}
