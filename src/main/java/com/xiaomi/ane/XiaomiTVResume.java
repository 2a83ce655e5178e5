/*
 * Restarts the "MainActivity" statistics page record when the app resumes; it always returns null.
 */
package com.xiaomi.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

public class XiaomiTVResume   implements FREFunction
{
	/*
	 * 	恢复
	 * 	
	 * */
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		MiStatInterface.recordPageStart(context.getActivity(),"MainActivity");
		return null;
	}

}
