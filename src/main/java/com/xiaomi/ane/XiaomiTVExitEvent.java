/*
 * Exit hook for the native extension; it does nothing and always returns null.
 */
package com.xiaomi.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class XiaomiTVExitEvent  implements FREFunction
{
	/*
	 * 	结束
	 * 
	 * */
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		return null;
	}

}
