/*
 * Closes the statistics page record when the app pauses; it always returns null.
 */
package com.xiaomi.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

public class XiaomiTVPause  implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		 // Pairs with the recordPageStart calls in XiaomiTVStart and XiaomiTVResume.
		 MiStatInterface.recordPageEnd();
		
		 return null;
	}

}
