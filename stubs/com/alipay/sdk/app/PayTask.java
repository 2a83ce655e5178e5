// Stand-in for Alipay's payment SDK (billing; no registry serves it). It pays nothing: every
// order is answered unpaid, status 6001, in Alipay's result text. Only a test's own call to
// answerWith may make it answer another status. It keeps the last order it was given.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile String answerStatus = "6001";
	private static volatile String lastOrder;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		// Answers at once without any payment page, unlike Alipay's PayTask, which waits for the
		// user.
		lastOrder = orderInfo;
		return "resultStatus={" + answerStatus + "};memo={};result={}";
	}

	/** For a test only: the status that the next payments answer. */
	public static void answerWith(String status) {
		answerStatus = status;
	}

	/** The order text of the last payment. */
	public static String lastOrder() {
		return lastOrder;
	}
}
