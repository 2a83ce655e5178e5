// Stand-in for the WeChat SDK (sign-in; the SDK of this package is served by no registry).
// WeChat's answer. WeChat puts its error code into the intent that opens the app's entry
// activity under EXTRA_ERR_CODE.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public static final String EXTRA_ERR_CODE = "wx_resp_err_code";

	/**
	 * The SDK's BaseResp also has errStr and transaction.
	 */
	public int errCode;

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
		int ERR_UNSUPPORT = -5;
	}
}
