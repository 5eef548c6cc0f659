/*
 * Starts a Redis subscription once Spring hands over the application context. The context is
 * stored in a static field, and a new thread subscribes the SmsMessageDelegateListener bean to the
 * SMS sign-in channel on the shared JedisCluster.
 */
package com.ssm.common;

import com.obvalor.sso.redis.RedisPool;
import com.obvalor.sso.utils.Config;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import redis.clients.jedis.JedisCluster;

public class InitListener implements ApplicationContextAware{
	
	private static ApplicationContext context = null;
	
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
		// Jedis subscribe blocks while the subscription lasts, so it runs on its own thread to
		// keep context startup from stalling.
		new Thread(new Runnable() {
			@Override
			public void run() {
				SmsMessageDelegateListener listener = context.getBean(SmsMessageDelegateListener.class);
				JedisCluster jedisCluster = RedisPool.getJedisCluster();
				jedisCluster.subscribe(listener, Config.SMS_QUEUE_SIGN_IN);
			}
		}).start();
	}

}
