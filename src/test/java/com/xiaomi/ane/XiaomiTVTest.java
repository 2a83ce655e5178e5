/*
 * Drives the Xiaomi TV extension through its function names on a host and checks what reaches the
 * statistics and payment SDKs. Each test first calls start or init, whose app id the later calls
 * carry. Statistics calls are read back from the log, and payments from ThirdPayProxy's last order
 * and from the levels of PayResult status events.
 */
package com.xiaomi.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adobe.fre.Host;
import com.xiaomi.mitv.osspay.sdk.data.PayOrder;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The Xiaomi TV extension through XiaomiTVExtension and XiaomiTVContext. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiTVTest {
	private Host host;

	@Before
	public void setUp() throws Exception {
		// Empties Robolectric's captured log so that indexes into Host.logs count only this test's
		// calls.
		ShadowLog.clear();
		host = new Host("XiaomiTVExtension", "xiaomi");
	}

	@After
	public void tearDown() {
		// These answers live in static fields, so the stub's unpaid, supported defaults go back
		// for the next test.
		ThirdPayProxy.answerPaid(false);
		ThirdPayProxy.supportFeature(true);
	}

	@Test
	public void startInitializesStatisticsAndStartsThePage() throws Exception {
		assertEquals("2882303761517", host.call("XiaomiTVStart", "2882303761517", "5901751", "tv"));
		assertEquals(Arrays.asList("initialize app 2882303761517 key 5901751 channel tv",
				"upload policy 0 interval 0 [app 2882303761517]", "page start MainActivity [app 2882303761517]"), Host.logs("MiStatInterface"));
	}

	@Test
	public void pauseEndsThePageAndResumeStartsIt() throws Exception {
		host.call("XiaomiTVStart", "2882303761517", "5901751", "tv");
		assertNull(host.call("XiaomiTVPause"));
		assertNull(host.call("XiaomiTVResume"));
		// Start logged three lines, so pause and resume are entries 3 and 4.
		assertEquals(Arrays.asList("page end MainActivity [app 2882303761517]", "page start MainActivity [app 2882303761517]"),
				Host.logs("MiStatInterface").subList(3, 5));
	}

	private void init() throws Exception {
		// The first argument becomes the appId of later orders.
		assertEquals("http://127.0.0.1/notify", host.call("XiaomiTVInitEvent", "2882303761517", "seller", "private", "public", "http://127.0.0.1/notify"));
	}

	@Test
	public void anOrderIsPaidWithThePartnerAsAppId() throws Exception {
		init();
		assertNull(host.call("XiaomiTVPayEvent", "O1", "Coins", "100", "100 coins", "false"));
		PayOrder order = ThirdPayProxy.lastOrder();
		assertEquals(2882303761517L, order.appId);
		assertEquals(100L, order.price);
		assertEquals("O1", order.extraData);
		// An unpaid order gives one level: 4000, the proxy's code and its message, joined by
		// underscores.
		assertEquals(Arrays.asList("4000_" + ThirdPayProxy.ERROR_NOT_PAID + "_not paid"), host.levels("PayResult"));
		assertNull(host.call("XiaomiTVExitEvent"));
	}

	@Test
	public void paidAndPreviewOrders() throws Exception {
		init();
		ThirdPayProxy.answerPaid(true);
		host.call("XiaomiTVPayEvent", "O2", "Coins", "100", "100 coins", "false");
		assertEquals(Arrays.asList("9000"), host.levels("PayResult"));

		ThirdPayProxy.supportFeature(false);
		// With the feature unsupported, a preview payment returns its order id without reaching
		// the proxy: lastOrder stays O2 and no event is added.
		assertEquals("O3", host.call("XiaomiTVPayEvent", "O3", "Coins", "100", "100 coins", "true"));
		assertEquals("O2", ThirdPayProxy.lastOrder().orderId);
		assertEquals(1, host.levels("PayResult").size());
	}
}
