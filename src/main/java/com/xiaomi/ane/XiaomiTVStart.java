/*
 * Sets up the statistics SDK from app ID, key and channel arguments, then opens the "MainActivity"
 * page record. Returns the app ID on success, or null if arguments are missing or a call throws.
 */
package com.xiaomi.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

public class XiaomiTVStart implements FREFunction
{
	/*
	 * 	启动应用
	 * 
	 * */
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;		
		
		try
		{						
			String appID = args[0].getAsString();
			String appKey = args[1].getAsString();
			String appChannel = args[2].getAsString();
			
		
	        MiStatInterface.initialize(context.getActivity(),appID, appKey, appChannel);
	        // The policy values are passed as they stand.
	        MiStatInterface.setUploadPolicy(0, 0L);
	        // Opens the record that XiaomiTVPause later closes.
	        MiStatInterface.recordPageStart(context.getActivity(), "MainActivity");
	        result = FREObject.newObject(appID);
		}catch(Exception e){
				e.printStackTrace();
		}
		
		return result;
	}
	
	
}
