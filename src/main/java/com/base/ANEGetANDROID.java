/*
 * Returns the device's Settings.Secure ANDROID_ID, read through the activity's content resolver.
 * Returns null if the lookup or the FREObject conversion throws.
 */
package com.base;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANEGetANDROID implements FREFunction {


	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject mFREObject = null;
		try {
			String android_id = Settings.Secure.getString(context.getActivity().getContentResolver(),  Settings.Secure.ANDROID_ID);  
			mFREObject = FREObject.newObject(android_id);
		} catch (Exception e) {		
			e.printStackTrace();
		}
		return mFREObject;
	}

}
