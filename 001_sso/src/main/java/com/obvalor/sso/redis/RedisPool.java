/*
 * Builds one shared JedisCluster client when the class loads and hands that same instance to every
 * caller of getJedisCluster. The client's nodes come from the comma-separated host:port list under
 * the sso.redis key in Config.map.
 */
package com.obvalor.sso.redis;

import com.obvalor.sso.utils.Config;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.apache.log4j.Logger;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPoolConfig;

public class RedisPool {
	static Logger log = Logger.getLogger(RedisPool.class);
	static LinkedList<JedisCluster> pool = new LinkedList<JedisCluster>();

	static JedisCluster jc = null;
	static {
		try {
			Set<HostAndPort> jedisClusterNodes = new HashSet<HostAndPort>();

			// Reading Config.map triggers Config's own static load first; a missing key leaves
			// redisAddress null, and the resulting exception becomes the initializer error below.
			final String redisAddress = Config.map.get("sso.redis");
			String redisArr[] = redisAddress.split(",");
			if (redisArr.length < 1) {
				throw new RuntimeException("获取redis失败地址失败");
			}
			for (String redisNode : redisArr) {
				String point[] = redisNode.split(":");
				jedisClusterNodes.add(new HostAndPort(point[0], Integer.parseInt(point[1])));
			}
			JedisPoolConfig config = new JedisPoolConfig();
			config.setMaxTotal(100);
			config.setMaxIdle(20);
			config.setMinIdle(10);
			config.setMaxWaitMillis(-1);
			pool.add(new JedisCluster(jedisClusterNodes, 5000, config));
		} catch (Exception e) {
			log.error("redis初始化失败");
			// Any failure surfaces as ExceptionInInitializerError on first use of the class, and
			// later uses of the class get NoClassDefFoundError.
			throw new ExceptionInInitializerError("redis初始化失败");
		}
	}

	public static JedisCluster getJedisCluster() {
		if (pool.size() > 0) {
			return pool.get(0);
		}
		log.error("获取连接失败");
		throw new RuntimeException("获取连接失败");
	}

	public static void release(JedisCluster jc) {
	}
}
