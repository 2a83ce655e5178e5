/*
 * Serves two kinds of AIR calls on one shared instance. A five-argument call stores the merchant
 * settings in static fields that AlipayPayEvent later reads. Any other call treats its first
 * argument as a finished order string and pays it. Payment runs PayTask.pay on a new thread, which
 * reports progress as status events and then hands the raw result to a Handler. The Handler parses
 * it with PayResult and dispatches the status as a "PayResult" event. The context and order string
 * are instance fields set in call, so the runnable sees whatever the latest call wrote.
 */
package com.alipay.ane;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alipay.sdk.app.PayTask;
import com.alipay.utils.PayResult;

public class AlipayInitEvent implements FREFunction {

	/**
	 * These statics are shared with AlipayPayEvent, which reads them when building and signing
	 * orders. They keep their initial values until a five-argument call arrives.
	 */
	public static String PARTNER = "";

	public static String SELLER = "";

	public static String RSA_PRIVATE = "";
	
	public static String RSA_PUBLIC = "";

	public static String nofifyURL = "";
	
	private String orderInfo;
	
	private FREContext context;
	
	
	/**
	 * Tags the message sent from payRunnable so handleMessage can pick it out; any other what
	 * value falls to the default branch.
	 */
	private static final int SDK_PAY_FLAG = 1;

	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// Every status, success or not, is forwarded to AIR before the branches below run.
				// Those branches are empty, so the event is the only outcome.
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				context.dispatchStatusEventAsync("PayResult", resultStatus);
				if (TextUtils.equals(resultStatus, "9000")) {
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {

					} else {
						// 其他值就可以判断为支付失败

					}
				}
				break;
			}
			default:
				break;
			}
		};
	};
	

	Runnable payRunnable = new Runnable() {
		@Override
		public void run() {
			// The numbered events mark progress through building the PayTask and calling pay. pay
			// hands back the raw result string, which is wrapped in a message for the Handler.
			context.dispatchStatusEventAsync("AlipayInitEvent:",orderInfo);
			PayTask payTask = new PayTask(context.getActivity());
			context.dispatchStatusEventAsync("AlipayInitEvent2:","?????");
			String result = payTask.pay(orderInfo, true);
			context.dispatchStatusEventAsync("AlipayInitEvent3:",result);
			Message msg = new Message();
			msg.what = SDK_PAY_FLAG;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}
	};
	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			this.context = context;
			// Exactly five arguments means configuration: all five are read into the statics, the
			// notify URL is echoed back, and no payment starts. Any other count, including one,
			// starts a payment with args[0].
			if (args.length == 5) {
				PARTNER = args[0].getAsString();
				SELLER = args[1].getAsString();
				RSA_PRIVATE = args[2].getAsString();
				RSA_PUBLIC = args[3].getAsString();
				nofifyURL = args[4].getAsString();
				return FREObject.newObject(nofifyURL);
			}
			orderInfo = args[0].getAsString();
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception e) {
			context.dispatchStatusEventAsync("AlipayInitEvent异常:","" + e);
			e.printStackTrace();
		}
		return null;
	}
	
	
}
