/*
 * Native function that checks whether the WeChat client is installed, using the app ID from the
 * first argument. It sends the answer as a "beInstalledWxApp" status event and also returns it as
 * a Boolean.
 */
package air.com.bbfriend.ddly.wxapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class BeInstalledWxApp implements FREFunction {
	/**
	 * Static so that dispatchMsg can reach the context of the most recent call.
	 */
	private static FREContext _context;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		FREObject resultObj = null;
		try {
			String appid = args[0].getAsString();
			IWXAPI api = WXAPIFactory.createWXAPI(context.getActivity(), appid, true);
			api.registerApp(appid);
			Boolean boo = api.isWXAppInstalled();
			dispatchMsg("beInstalledWxApp",boo+"");
			
			resultObj = FREObject.newObject(boo);
		} catch (Exception e) {
			
		}
		// Null if any step threw, such as when the first argument is missing.
		return resultObj;
	}
	
	
	public static void dispatchMsg(String code,String value){
		_context.dispatchStatusEventAsync(code, value);
	}
	


}
