/*
 * Drives the WeChat extension through Host under Robolectric. The package manager is told whether
 * WeChat is installed, and the sign-in request is read back as a started activity. WXEntryActivity
 * is built with the extras WeChat would send, and its status events are checked by code.
 */
package air.com.bbfriend.ddly.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.adobe.fre.Host;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** WeChat sign-in through WeiXinExtension and WeiXinContext, and WeChat's answer to WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeiXinTest {
	private Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("WeiXinExtension", "weixin");
	}

	/**
	 * Registers a package named com.tencent.mm with the shadow package manager, which is enough
	 * for the checks below to see WeChat as installed.
	 */
	private void installWeChat() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(host.activity.getPackageManager()).installPackage(weChat);
	}

	@Test
	public void beInstalledWxAppTellsWhetherWeChatIsThere() throws Exception {
		assertEquals(false, host.call("BeInstalledWxApp", "wx123"));
		installWeChat();
		assertEquals(true, host.call("BeInstalledWxApp", "wx123"));
		// Each check also reports its answer as a beInstalledWxApp event, one per call, in order.
		assertEquals(Arrays.asList("false", "true"), host.levels("beInstalledWxApp"));
	}

	@Test
	public void withoutWeChatTheUserIsAskedToInstallIt() throws Exception {
		host.call("SendAuthRequest", "wx123");
		// Without WeChat the user gets this toast, and isWXAppInstalled reports false.
		assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("false"), host.levels("isWXAppInstalled"));
	}

	@Test
	public void theAuthRequestStartsWeChatAndItsAnswerComesBack() throws Exception {
		installWeChat();
		host.call("SendAuthRequest", "wx123");
		Intent request = shadowOf(host.activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", request.getPackage());
		assertEquals("snsapi_userinfo", request.getStringExtra("scope"));
		assertEquals("wechat_sdk_ddly", request.getStringExtra("state"));
		assertEquals(1, host.levels("成功发送授权登录:").size());
		assertEquals(Arrays.asList("true"), host.levels("isWXAppInstalled"));

		// An intent with ERR_OK and a code takes the place of WeChat's answer. Creating the
		// activity reports the code as onGetCode and finishes it.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()
				.putExtra(BaseResp.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
				.putExtra(SendAuth.Resp.EXTRA_CODE, "code42")).create().get();
		assertEquals(Arrays.asList("code42"), host.levels("onGetCode"));
		assertTrue(entry.isFinishing());
		// These codes are paired with events by index, and each code yields exactly one event of
		// that name. -1 matches none of the named codes and falls to otherError.
		int[] codes = { BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT, -1 };
		String[] events = { "uesrCancel", "denied", "unsupport", "otherError" };
		for (int i = 0; i < codes.length; i++) {
			Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(BaseResp.EXTRA_ERR_CODE, codes[i])).create();
			assertEquals(events[i], 1, host.levels(events[i]).size());
		}
	}
}
