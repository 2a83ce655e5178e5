// Stand-in for Xiaomi TV's payment SDK (billing; no registry serves it): an order.
package com.xiaomi.mitv.osspay.sdk.data;

public class PayOrder {
	public final long appId;
	public final String orderId;
	public final String productName;
	public final long price;
	public final String productDesc;
	public final String extraData;

	public PayOrder(long appId, String orderId, String productName, long price, String productDesc, String extraData) {
		this.appId = appId;
		this.orderId = orderId;
		this.productName = productName;
		this.price = price;
		this.productDesc = productDesc;
		this.extraData = extraData;
	}
}
