// Stand-in for Xiaomi TV's payment SDK (billing; no registry serves it). It pays nothing: every
// order is answered unpaid through onError. Only a test's own calls may make it pay
// (answerPaid) or say that preview mode lacks the feature (supportFeature). It keeps the last
// order it was given.
package com.xiaomi.mitv.osspay.sdk.proxy;

import android.content.Context;

import com.xiaomi.mitv.osspay.sdk.data.PayOrder;

public class ThirdPayProxy {
	public static final int ERROR_NOT_PAID = -1;

	private static volatile boolean paid;
	private static volatile boolean featureSupported = true;
	private static volatile PayOrder lastOrder;
	private boolean usePreview;

	public static ThirdPayProxy instance(Context context) {
		return new ThirdPayProxy();
	}

	public void setUsePreview(boolean preview) {
		usePreview = preview;
	}

	public boolean isSupportFeature() {
		return featureSupported;
	}

	public void createOrderAndPay(long appId, String orderId, String productName, long price,
			String productDesc, String extraData, PayCallback callback) {
		PayOrder order = new PayOrder(appId, orderId, productName, price, productDesc, extraData);
		lastOrder = order;
		// Answers at once on the caller's thread with no payment page, unlike the SDK, which
		// answers after the user pays or quits.
		if (paid) {
			callback.onSuccess(order);
		} else {
			callback.onError(ERROR_NOT_PAID, usePreview ? "not paid (preview)" : "not paid");
		}
	}

	/** For a test only: whether the next orders are paid. */
	public static void answerPaid(boolean pay) {
		paid = pay;
	}

	/** For a test only: whether preview mode has the feature. */
	public static void supportFeature(boolean supported) {
		featureSupported = supported;
	}

	/** The last order given. */
	public static PayOrder lastOrder() {
		return lastOrder;
	}
}
