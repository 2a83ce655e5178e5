// Stand-in for Xiaomi TV's payment SDK (billing; no registry serves it): a payment's answer.
package com.xiaomi.mitv.osspay.sdk.proxy;

import com.xiaomi.mitv.osspay.sdk.data.PayOrder;

public interface PayCallback {
	void onSuccess(PayOrder payOrder);

	void onError(int code, String message);
}
