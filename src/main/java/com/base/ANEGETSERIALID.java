/*
 * Reads the ro.serialno system property by reflection on android.os.SystemProperties, with
 * "unknown" as the fallback. The value is reported as a status event and returned; any reflection
 * failure is caught and yields null.
 */
package com.base;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Method;

public class ANEGETSERIALID implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject mFREObject = null;
		try{
			Class<?> c = Class.forName("android.os.SystemProperties");     
			Method get = c.getMethod("get", String.class, String.class );     
			String mString = (String) (get.invoke(c, "ro.serialno", "unknown"));
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","android.os.Build.SERIAL:"+mString);
			mFREObject = FREObject.newObject(mString);
		}catch (Exception e) {			
			e.printStackTrace();
		}
		return mFREObject;
	}
}
