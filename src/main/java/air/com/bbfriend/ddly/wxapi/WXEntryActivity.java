/*
 * Activity that receives WeChat's callback intent. onCreate hands the intent to SendAuthRequest's
 * API, which calls onResp with the result, and onResp turns the error code into a status event
 * before closing. SendAuthRequest.call must have run first, because both static fields it sets are
 * used here.
 */
package air.com.bbfriend.ddly.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Boolean b = SendAuthRequest.wxAPI.handleIntent(getIntent(), this);
		SendAuthRequest.dispatchMsg("b=",""+b);
	}

	@Override
	public void onReq(BaseReq arg0) {

	}

	@Override
	public void onResp(BaseResp res) {
		
		switch (res.errCode) {
			// 成功
			case BaseResp.ErrCode.ERR_OK:
				// The cast happens only on success, where the response carries the authorization
				// code sent as "onGetCode".
				SendAuth.Resp authResp = (SendAuth.Resp) res;
				String code = authResp.code;
				SendAuthRequest.dispatchMsg("onGetCode", code);
				break;
			// 用户取消授权
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				SendAuthRequest.dispatchMsg("uesrCancel", "用户取消授权");
				break;
			// 用户拒绝
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				SendAuthRequest.dispatchMsg("denied", "拒绝授权");
				break;
			// 不支持
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				SendAuthRequest.dispatchMsg("unsupport", "不支持");
				break;
			default:
				SendAuthRequest.dispatchMsg("otherError", "其它错误");
				break;
		}
		// Reached after every branch, including the default, so the activity closes whatever the
		// result.
		finish();

	}
}
