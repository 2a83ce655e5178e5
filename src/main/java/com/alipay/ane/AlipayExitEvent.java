/*
 * An AIR-callable function that ignores its context and arguments and always returns null, so
 * calling it has no effect.
 */
package com.alipay.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AlipayExitEvent implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		return null;
	}
	
}
