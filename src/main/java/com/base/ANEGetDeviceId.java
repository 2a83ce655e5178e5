/*
 * Returns TelephonyManager.getDeviceId() as an FREObject. DSTART and DTelephonyManager status
 * events are sent around the lookup so AIR can see how far it got. Any exception, such as a
 * missing permission, leaves the result null.
 */
package com.base;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANEGetDeviceId implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject mFREObject = null;
		try {
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","DSTART");
			TelephonyManager tm = (TelephonyManager) context.getActivity().getSystemService(Activity.TELEPHONY_SERVICE);
			String DeviceId = tm.getDeviceId();
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","DTelephonyManager");
			mFREObject = FREObject.newObject(DeviceId);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return mFREObject;
	}

}
