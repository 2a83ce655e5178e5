/*
 * Creates the Baidu context from a type string carrying key and channel split by "&&&&&". It
 * checks the statistics calls by what they log under StatService, market opening by the started
 * intent, and package detection through the shadow package manager.
 */
package com.baidu.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.adobe.fre.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;


/** The Baidu extension, from BaiduExtension.createContext("<key>&&&&&<channel>") as AIR starts it. */
@RunWith(RobolectricTestRunner.class)
public class BaiduTest {
	private Host host;

	@Before
	public void setUp() throws Exception {
		// Cleared so the StatService indexes below count only this test's messages.
		ShadowLog.clear();
		host = new Host("BaiduExtension", "k123&&&&&store");
	}

	@Test
	public void theSessionStartsWithTheFunctionsAndEndsWithDispose() {
		// Creating the context already starts the session; dispose ends it.
		assertEquals("session start, timeout 30s [key k123, channel store]", Host.logs("StatService").get(0));
		host.context.dispose();
		assertEquals("session end [key k123, channel store]", Host.logs("StatService").get(1));
	}

	@Test
	public void anEventIsCountedWithItsLabel() throws Exception {
		// The count must be an int: with the text "3" the call returns null and logs nothing, so
		// there are still two messages.
		assertEquals("yes", host.call("BAIDU_ANE_EVENT", "login", "first", 3));
		assertEquals("event login label first count 3 [key k123, channel store]", Host.logs("StatService").get(1));
		assertNull(host.call("BAIDU_ANE_EVENT", "login", "first", "3"));
		assertEquals(2, Host.logs("StatService").size());
	}

	@Test
	public void openAppOpensTheMarketLink() throws Exception {
		// With "false" the intent goes to the given market package; with "true" and an empty
		// package it carries none.
		host.call("OPEN_APP", "false", "com.example.game", "com.example.market");
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.game", intent.getDataString());
		assertEquals("com.example.market", intent.getPackage());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		host.call("OPEN_APP", "true", "com.example.game", "");
		intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.example.game", intent.getDataString());
		assertNull(intent.getPackage());
	}

	@Test
	public void detectionAppSaysWhetherThePackageIsInstalled() throws Exception {
		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.game";
		shadowOf(host.activity.getPackageManager()).installPackage(game);
		// An installed package gives the text "true", and any other package gives null.
		assertEquals("true", host.call("DETECTION_APP", "com.example.game"));
		assertNull(host.call("DETECTION_APP", "com.example.other"));
	}
}
