/*
 * Reports whether the package named by the first argument is installed. A successful
 * PackageManager lookup returns "true"; a failed lookup returns null, not "false".
 */
package com.baidu.ane;

import android.content.pm.PackageInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DetectionApp implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject result = null;
		PackageInfo packageInfo = null;  
		try {			
			packageInfo = context.getActivity().getPackageManager().getPackageInfo(args[0].getAsString(), 0);			
		} catch (Exception e) {
			packageInfo = null;  
			e.printStackTrace();
		}
		
		try {
			if(packageInfo != null)
				result = FREObject.newObject("true");
		} catch (Exception e) {

		}
		return result;
	}

}
