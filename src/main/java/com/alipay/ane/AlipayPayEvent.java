/*
 * Builds an order string from AIR arguments, signs it with the private key stored by
 * AlipayInitEvent, and starts a payment on a background thread. call gathers the fields.
 * getOrderInfo joins them, together with the partner, seller and notify URL statics, into quoted
 * key=value pairs. pay signs the order, URL-encodes the signature and appends it with the sign
 * type. The background thread reduces the payment result to one of three codes sent as a
 * "PayResult" event. AlipayInitEvent must therefore be configured first for the statics to hold
 * real values.
 */
package com.alipay.ane;

import android.app.Activity;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.alipay.sdk.app.PayTask;
import com.alipay.utils.PayResult;
import com.alipay.utils.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayPayEvent implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		FREObject result = null;
		String tradeNO = "";
		try {
			// Past this check at least four arguments are read. With only two or three, reading
			// args[2] or args[3] throws; the exception is caught and no payment starts.
			if (args.length > 1) {
				tradeNO = args[0].getAsString();// 订单号
				String sub = args[1].getAsString();// 商品名称
				String price = args[2].getAsString();// 商品价格
				String body = args[3].getAsString();// 商品描述
				String extra = null;
				if(args.length > 4) {
					extra = args[4].getAsString().trim();// 追加的参数
				}
				// A fifth argument that trims to empty is treated as absent, so nothing is
				// appended to the order.
				if ("".equals(extra)) {
					extra = null;
				}
				context.dispatchStatusEventAsync("AlipayPayEvent:","getOrderInfo1");
				String orderInfoLocal = getOrderInfo(sub, body, price, tradeNO, extra);
				context.dispatchStatusEventAsync("AlipayPayEvent:","getOrderInfo2");
				context.dispatchStatusEventAsync("AlipayPayEvent:","pay1");
				pay(orderInfoLocal, context.getActivity(), context);
				context.dispatchStatusEventAsync("AlipayPayEvent:","pay2");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The trade number is returned in every case, even when the payment was skipped or failed.
		// It is empty if fewer than two arguments were given.
		try {
			result = FREObject.newObject(tradeNO);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public void pay(String orderInfo, final Activity activity, final FREContext context) {
		
		String sign = SignUtils.sign(orderInfo, AlipayInitEvent.RSA_PRIVATE);
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For example, a signature S yields orderInfo followed by &sign="S"&sign_type="RSA", with
		// S URL-encoded in UTF-8 first.
		final String payInfo = orderInfo+ "&sign=\"" + sign + "\"&" + "sign_type=\"RSA\"";
		
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				String result = alipay.pay(payInfo, true);
				PayResult payResult = new PayResult(result);
				String resultStatus = payResult.getResultStatus();
				// Results are collapsed: 9000 and 8000 pass through unchanged, and every other
				// status, including null, is sent as 4000.
				if (TextUtils.equals(resultStatus, "9000")) {
					context.dispatchStatusEventAsync("PayResult", "9000");
				} else if(TextUtils.equals(resultStatus, "8000")){
					context.dispatchStatusEventAsync("PayResult", "8000");
				} else {
					context.dispatchStatusEventAsync("PayResult", "4000");
				}
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	public String getOrderInfo(String subject, String body, String price, String tradeNO, String extra) {

		// 合作者身份
		String orderInfo = "partner=\"" + AlipayInitEvent.PARTNER + "\"";

		orderInfo += "&seller_id=\"" + AlipayInitEvent.SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=\"" + tradeNO + "\"";

		// 商品名称

		orderInfo += "&subject=\"" + subject + "\"";

		// 商品详情

		orderInfo += "&body=\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=\"" + AlipayInitEvent.nofifyURL + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"23d\"";
		
		//追加对应的参数
		if(extra != null) {
			// extra is appended as-is, so the caller must supply its own leading & and quoting,
			// for example &key="v".
			orderInfo += extra;
		}
		
		return orderInfo;
	}
	
	
}
