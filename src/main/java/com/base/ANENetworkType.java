/*
 * Reports the active connection as an int: 0 when there is no active network, 1 for mobile, 2 for
 * wifi.
 */
package com.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANENetworkType implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		int netReturn = 0;
		try {
			NetworkInfo networkInfo;
			ConnectivityManager mConnectivity = (ConnectivityManager) context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = mConnectivity.getActiveNetworkInfo();
			
			// 0: no network, 1: mobile, 2: wifi
			if (null == networkInfo) {
				netReturn = 0;
			}else{
				// Other types, such as ethernet or bluetooth, match neither branch and keep the
				// initial 0, so they look the same as no network. Null is returned only if the
				// lookup or the conversion throws.
				int nType = networkInfo.getType();
				if (nType == ConnectivityManager.TYPE_MOBILE) {
					netReturn = 1;
				}else if (nType == ConnectivityManager.TYPE_WIFI) {
					netReturn = 2;
				}
			}
			return FREObject.newObject(netReturn);			
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return null;
	}

}
