/*
 * Runs the SSO library end to end against a live Redis cluster node, with Spring's servlet mocks
 * in place of a container. The tests pin the values read from the test sso.properties, drive
 * LoginSSOFilter and the cookie helpers in SSOHelper, and check publish–subscribe through
 * SSOSmsMessageDelegateListener. Tokens are random UUIDs, so runs do not share keys, and the
 * shared client plants or reads those keys to see what the library wrote.
 */
package com.obvalor.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvalor.sso.filter.LoginSSOFilter;
import com.obvalor.sso.model.AppModel;
import com.obvalor.sso.model.UserModel;
import com.obvalor.sso.redis.RedisPool;
import com.obvalor.sso.redis.SSOSmsMessageDelegateListener;
import com.obvalor.sso.utils.Config;
import com.obvalor.sso.utils.SSOHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import redis.clients.jedis.JedisCluster;

/** The SSO library against the Redis cluster node of scripts/services.sh (test sso.properties). */
public class SsoTest {

	/**
	 * One cluster client for the whole class, used to seed tokens and to read back what the
	 * library stored.
	 */
	private final JedisCluster redis = RedisPool.getJedisCluster();

	@Test
	public void configComesFromSsoProperties() {
		assertEquals("TEST_TOKEN", Config.SSO_COOKIE_TOKEN_NAME);
		assertEquals(5, Config.REDIS_TOKEN_TIMEOUT);
		assertEquals("/login.html", Config.REDIRECT_URL);
		assertEquals(Arrays.asList("/login.html", "/open"), Config.pass);
		assertEquals("", Config.DOMAIN);
		assertEquals("127.0.0.1:7000", Config.map.get("sso.redis"));
	}

	/**
	 * Sends one GET through a new filter, setting the servlet path as well as the URI so the
	 * filter sees the path whichever of the two it reads; a null redirect means the request went
	 * on down the chain.
	 */
	private MockHttpServletResponse filter(String path, Cookie token) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", path);
		request.setServletPath(path);
		if (token != null) {
			request.setCookies(token);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		new LoginSSOFilter().doFilter(request, response, new MockFilterChain());
		return response;
	}

	@Test
	public void filterPassesListedPathsAndLiveTokensAndRedirectsTheRest() throws Exception {
		assertNull(filter("/open", null).getRedirectedUrl());
		// This path is not in the pass list, yet it gets through with no token, so the filter lets
		// more than the listed paths through.
		assertNull(filter("/static/app.js", null).getRedirectedUrl());
		assertEquals("/login.html", filter("/page", null).getRedirectedUrl());
		assertEquals("/login.html", filter("/page", new Cookie("TEST_TOKEN", "not-a-token")).getRedirectedUrl());
		// A new UUID was never written to Redis, so it acts as a token that has expired.
		String expired = UUID.randomUUID().toString();
		assertEquals("/login.html", filter("/page", new Cookie("TEST_TOKEN", expired)).getRedirectedUrl());

		String live = UUID.randomUUID().toString();
		// Seeds a session directly; ten seconds is set so the next assertion can tell whether the
		// filter renewed the key.
		redis.setex(live, 10, "{}");
		assertNull(filter("/page", new Cookie("TEST_TOKEN", live)).getRedirectedUrl());
		// The expiry must now be longer than the ten seconds set above, so letting a request
		// through extends the session.
		assertTrue(redis.ttl(live) > 10);
	}

	@Test
	public void cookieTokenHoldsTheUserAndCanBeRewrittenAndRemoved() {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// createCookie stores the user in Redis and sets the token cookie, whose value is the
		// Redis key.
		SSOHelper.createCookie(response, new UserModel("zs", "pw", "138", "zs@example.com", true, "", "", "张三", "", ""));
		Cookie token = response.getCookie("TEST_TOKEN");
		assertNotNull(redis.get(token.getValue()));

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setCookies(token);
		UserModel user = SSOHelper.getUser(request);
		assertEquals("张三", user.getRealName());
		assertTrue(user.isAdmin());

		// setUser overwrites the stored user under the same token, so the cookie stays valid and
		// the next read sees the new name.
		SSOHelper.setUser(request, new UserModel("zs", "new", "", "", false, "", "", "张三丰", "", ""));
		assertEquals("张三丰", SSOHelper.getUser(request).getRealName());

		MockHttpServletResponse out = new MockHttpServletResponse();
		SSOHelper.removeCookie(request, out);
		assertNull(redis.get(token.getValue()));
		// A max age of zero on the outgoing cookie tells the browser to delete it.
		assertEquals(0, out.getCookie("TEST_TOKEN").getMaxAge());
		// The request still carries the old cookie, but its key is gone from Redis, so no user
		// comes back.
		assertNull(SSOHelper.getUser(request));
	}

	@Test
	public void noOrMalformedTokenMeansNoUser() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		assertNull(SSOHelper.getUser(request));
		SSOHelper.setUser(request, new UserModel());
		request.setCookies(new Cookie("TEST_TOKEN", "bad"));
		assertNull(SSOHelper.getUser(request));
	}

	@Test
	public void publishedMessagesReachTheirHooks() throws Exception {
		final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
		final SSOSmsMessageDelegateListener listener = new SSOSmsMessageDelegateListener() {
			public void registUser(UserModel userModel) {
				received.add(userModel.getLoginName());
			}

			public void registMsg(Map<String, String> msg) {
				received.add(msg.get("text"));
			}

			public void registAppInfo(AppModel appModel) {
				received.add("info");
			}

			public void registAppDemo(AppModel appModel) {
				received.add("demo");
			}
		};
		Thread subscriber = new Thread(new Runnable() {
			public void run() {
				// subscribe blocks until unsubscribe is called, so it runs on its own thread.
				RedisPool.getJedisCluster().subscribe(listener, Config.SMS_QUEUE_SIGN_IN, Config.SMS_QUEUE_MESSAGE,
						Config.SMS_QUEUE_APP_INFO, Config.SMS_QUEUE_APP_DEMO);
			}
		});
		subscriber.start();
		// Waits up to five seconds, in 100 ms steps, for the subscription, because Redis drops
		// messages published before anyone is listening.
		for (int i = 0; i < 50 && !listener.isSubscribed(); i++) {
			Thread.sleep(100);
		}
		SSOHelper.publishUser(new UserModel("ls", "", "", "", false, "", "", "", "", ""));
		SSOHelper.publishMessage(Collections.singletonMap("text", "hello"));
		SSOHelper.publishAppInfo(new AppModel());
		SSOHelper.publishAppInfoDemo(new AppModel());
		// Each poll waits up to five seconds, and the expected order is the publish order, one
		// message per channel.
		assertEquals("ls", received.poll(5, TimeUnit.SECONDS));
		assertEquals("hello", received.poll(5, TimeUnit.SECONDS));
		assertEquals("info", received.poll(5, TimeUnit.SECONDS));
		assertEquals("demo", received.poll(5, TimeUnit.SECONDS));
		listener.unsubscribe();
	}
}
