/*
 * Returns the SIM serial number from TelephonyManager.getSimSerialNumber(), with SSTART and
 * STelephonyManager status events around the lookup. If anything throws, including a permission
 * denial, the caught exception leaves the result null.
 */
package com.base;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANESimSerialID implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject mFREObject = null;
		try {
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","SSTART");
			TelephonyManager tm = (TelephonyManager) context.getActivity().getSystemService(Activity.TELEPHONY_SERVICE);
			String mSimSerialNumber = tm.getSimSerialNumber();
			context.dispatchStatusEventAsync("UPDATE_ANE_SURE","STelephonyManager");
			mFREObject = FREObject.newObject(mSimSerialNumber);
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return mFREObject;
	}

}
