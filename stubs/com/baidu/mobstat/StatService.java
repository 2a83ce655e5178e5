// Stand-in for Baidu's statistics SDK (its server can't be had here; no registry serves it).
// It keeps the app key, channel and session and sends nothing: while debug is on, it writes each
// session start and end and each event, with the key and channel, to android.util.Log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
	private static final String TAG = "StatService";
	private static String appKey;
	private static String appChannel;
	private static int sessionTimeOut;
	private static boolean debugOn;
	private static boolean inSession;

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void setAppChannel(String channel) {
		appChannel = channel;
	}

	public static void setSessionTimeOut(int seconds) {
		sessionTimeOut = seconds;
	}

	/**
	 * Empty here, unlike Baidu's SDK, which delays sending its logs by this many seconds.
	 */
	public static void setLogSenderDelayed(int seconds) {
	}

	public static void setDebugOn(boolean on) {
		debugOn = on;
	}

	public static void onResume(Context context) {
		inSession = true;
		log("session start, timeout " + sessionTimeOut + "s");
	}

	public static void onPause(Context context) {
		if (inSession) {
			inSession = false;
			log("session end");
		}
	}

	public static void onEvent(Context context, String eventId, String label, int count) {
		log("event " + eventId + " label " + label + " count " + count);
	}

	private static void log(String message) {
		if (debugOn) {
			// Nothing is uploaded, unlike the SDK, which sends sessions and events to its server.
			Log.d(TAG, message + " [key " + appKey + ", channel " + appChannel + "]");
		}
	}
}
