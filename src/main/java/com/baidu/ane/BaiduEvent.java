/*
 * Forwards an AIR event id, label and integer count to StatService.onEvent using the static
 * MainContext. Returns "yes" on success, or null if any step throws.
 */
package com.baidu.ane;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.baidu.mobstat.StatService;

public class BaiduEvent implements FREFunction {

	public static String APPKEY = "";
	public static String APPCHANNEL = "";
	/**
	 * This class never assigns MainContext, so it must be set elsewhere before call is used.
	 */
	public static Context MainContext=null;
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject mObject=null;
		try {
			String eventId=arg1[0].getAsString();//标签name
			String label=arg1[1].getAsString();
			int count=arg1[2].getAsInt();//标签count计数
			
			StatService.onEvent(MainContext,eventId, label, count);
			
			mObject = FREObject.newObject("yes");
		} catch (Exception e) {
		}
		return mObject;
	}

}
