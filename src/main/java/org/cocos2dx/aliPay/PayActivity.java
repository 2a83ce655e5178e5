/*
 * Runs an Alipay payment on a worker thread and turns the returned status into a status event on
 * the static FREContext. The static context must be set before pay() is called.
 */
package org.cocos2dx.aliPay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.alipay.sdk.app.PayTask;
import com.alipay.utils.PayResult;

public class PayActivity extends FragmentActivity {
	/**
	 * Shared instance handed out by getInstance().
	 */
	public static PayActivity instance;
	public static FREContext context;
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static PayActivity getInstance(){
		if (instance==null) {
			instance = new PayActivity();
		}
		
		
		return instance;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	
	private static final int SDK_PAY_FLAG = 1; 
	/**
	 * PayTask.pay blocks, so it runs off the calling thread. Its raw result string is posted to
	 * mHandler.
	 */
	public void pay(String orderInfo)
	{
		final String payInfo = orderInfo;
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(context.getActivity());
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo,true);
				// The message carries the raw result so the status can be read on the handler's
				// thread.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
				// This event is sent from the worker thread after the result has been posted.
				context.dispatchStatusEventAsync("开始线程支付", ">>>");
			}
	};
	Thread payThread = new Thread(payRunnable);
	payThread.start();
	}
	
	@SuppressLint("HandlerLeak") 
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) { 
			case SDK_PAY_FLAG: {
				// Parses the raw string from PayTask so its status code can be read.
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签
				payResult.getResult();
				
				
				
				// Each known status becomes its own event code with "*" as the level. For example,
				// "6001" sends the cancel event, and any unlisted code sends the generic error
				// event.
				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					context.dispatchStatusEventAsync("支付成功", "*");
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) 
					{
						context.dispatchStatusEventAsync("正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态", "*");
					}
					else if (TextUtils.equals(resultStatus, "4000")) 
					{
						context.dispatchStatusEventAsync("订单支付失败", "*");
					}
					else if (TextUtils.equals(resultStatus, "5000")) 
					{
						context.dispatchStatusEventAsync("重复请求", "*");
					}
					else if (TextUtils.equals(resultStatus, "6001")) 
					{
						context.dispatchStatusEventAsync("取消订单", "*");
					}
					else if (TextUtils.equals(resultStatus, "6002")) 
					{
						context.dispatchStatusEventAsync("网络连接出错", "*");
					}
					else if (TextUtils.equals(resultStatus, "6004")) 
					{
						context.dispatchStatusEventAsync("支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态", "*");
					}
					else
					{
						context.dispatchStatusEventAsync("其它支付错误", "*");
					}
				}
				break;
			}



			default:
				break;
			}
		};
	};
}
