/*
 * Native function that starts a WeChat login with the app ID from the first argument. If the
 * client is installed it sends an auth request with user-info scope; otherwise it shows a toast.
 * It keeps the API and context in static fields, which WXEntryActivity later uses to handle the
 * reply.
 */
package air.com.bbfriend.ddly.wxapi;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class SendAuthRequest implements FREFunction {
	private static FREContext _context;
	/**
	 * Replaced on each call, so the activity handles the reply with the most recently registered
	 * API.
	 */
	public static IWXAPI wxAPI;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		try {
			String appid = args[0].getAsString();
			wxAPI = WXAPIFactory.createWXAPI(context.getActivity(), appid, true);
			wxAPI.registerApp(appid);
			Boolean boo = wxAPI.isWXAppInstalled();

			//是否安装微信客户端
			if(boo){
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_ddly";
				wxAPI.sendReq(req);
				dispatchMsg("成功发送授权登录:", ">>>>>>>>>>>");
			}else{
				Toast.makeText(_context.getActivity(), "请先安装微信", Toast.LENGTH_SHORT).show();
			}
			//通知是否已经安装微信
			dispatchMsg("isWXAppInstalled",boo+"");
		} catch (Exception e) {
			// Any exception, including a missing argument, gives this one message, and null is
			// still returned.
			dispatchMsg("发生异常：", "appid读取错误");
		}
		return null;
	}
	

	public static void dispatchMsg(String code,String value){
		_context.dispatchStatusEventAsync(code, value);
	}
}
