// Stand-in for the WeChat SDK (sign-in; the SDK of this package is served by no registry).
// WeChat is the app com.tencent.mm on the device: it is installed when the package manager knows
// it, a request starts it with the request in the intent, and its answer comes back in the
// intent that opens the entry activity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				// Ignores id and registers nothing, unlike the SDK, which registers the app with
				// WeChat.
				return isWXAppInstalled();
			}

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// Requests other than SendAuth.Req fail here, though the SDK sends other types
				// too.
				if (!isWXAppInstalled() || !(req instanceof SendAuth.Req)) {
					return false;
				}
				SendAuth.Req auth = (SendAuth.Req) req;
				Intent intent = new Intent(Intent.ACTION_MAIN).setPackage(WECHAT_PACKAGE)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("appid", appId)
						.putExtra("scope", auth.scope)
						.putExtra("state", auth.state);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(BaseResp.EXTRA_ERR_CODE)) {
					return false;
				}
				SendAuth.Resp resp = new SendAuth.Resp();
				resp.errCode = intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, 0);
				resp.code = intent.getStringExtra(SendAuth.Resp.EXTRA_CODE);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
