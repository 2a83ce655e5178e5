/*
 * Gives the AIR host two WeChat functions: one checks for the WeChat app and one sends the sign-in
 * request. Each getFunctions call builds a fresh map.
 */
import air.com.bbfriend.ddly.wxapi.BeInstalledWxApp;
import air.com.bbfriend.ddly.wxapi.SendAuthRequest;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Function table for the WeChat sign-in extension, each function under its class's simple name.
 */
public class WeiXinContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("BeInstalledWxApp", new BeInstalledWxApp());
		functionMap.put("SendAuthRequest", new SendAuthRequest());
		return functionMap;
	}

	/**
	 * Empty, as the context keeps no state.
	 */
	@Override
	public void dispose() {

	}

}
