/*
 * Receives five string arguments from the extension call, stores them in public static fields and
 * returns the notify URL as confirmation. XiaomiTVPayEvent later parses PARTNER as its app ID, so
 * this call must run before any payment.
 */
package com.xiaomi.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class XiaomiTVInitEvent  implements FREFunction
{
	/**
	 * 支付时使用的应用 ID
	 * */
	public static String PARTNER = "";
	
	/**
	 * 卖家账号
	 * */	
	public static String SELLER = "";
	
	/**
	 * 自己的商户私有证书
	 * */	
	public static String RSA_PRIVATE = "";

	/**
	 * RSA公钥
	 * */	
	public static String RSA_PUBLIC = "";
	
	/**
	 * 服务器异步通知页面路径
	 * */
	public static String nofifyURL = "";
	
	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;		
		
		try
		{						
			// Arguments are read in a fixed order. With fewer than five, the exception is caught
			// below, fields already assigned keep their new values, and null is returned.
			PARTNER = args[0].getAsString();
			SELLER = args[1].getAsString();
			RSA_PRIVATE = args[2].getAsString();
			RSA_PUBLIC =  args[3].getAsString();
			nofifyURL = args[4].getAsString();
			
		
			// Echoes the fifth argument so the caller can check that the values arrived.
			result = FREObject.newObject(nofifyURL);
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		return result;
	}

}
