// Stand-in for the WeChat SDK (sign-in; the SDK of this package is served by no registry).
// The sign-in request and its answer; the answer's code comes in the intent under EXTRA_CODE.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp extends BaseResp {
		public static final String EXTRA_CODE = "wx_resp_code";

		/**
		 * The SDK's Resp also carries state, which this drops.
		 */
		public String code;
	}
}
