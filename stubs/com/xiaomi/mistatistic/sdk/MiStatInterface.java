// Stand-in for Xiaomi's statistics SDK (its server can't be had here; no registry serves it).
// It keeps the app it was initialized with and sends nothing: it writes each page start and end,
// with the app id, to android.util.Log.
package com.xiaomi.mistatistic.sdk;

import android.content.Context;
import android.util.Log;

public class MiStatInterface {
	private static final String TAG = "MiStatInterface";
	private static String appId;
	private static String currentPage;

	public static void initialize(Context context, String id, String appKey, String channel) {
		appId = id;
		Log.d(TAG, "initialize app " + id + " key " + appKey + " channel " + channel);
	}

	public static void setUploadPolicy(int policy, long interval) {
		// Only logs; nothing is uploaded, unlike the SDK, which uploads by this policy.
		Log.d(TAG, "upload policy " + policy + " interval " + interval + " [app " + appId + "]");
	}

	public static void recordPageStart(Context context, String page) {
		currentPage = page;
		Log.d(TAG, "page start " + page + " [app " + appId + "]");
	}

	public static void recordPageEnd() {
		Log.d(TAG, "page end " + currentPage + " [app " + appId + "]");
	}
}
