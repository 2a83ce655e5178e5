/*
 * Exercises the Alipay extension against PayTask, whose answer is set by answerWith and which
 * keeps the last order it got. Payment results come back asynchronously as PayResult events, so
 * the tests wait for them with Host.runUntil. One test verifies the RSA signature of a locally
 * built order with the matching public key.
 */
package com.alipay.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.adobe.fre.Host;
import com.alipay.sdk.app.PayTask;
import com.alipay.utils.PayResult;

import org.cocos2dx.aliPay.PayActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/** The Alipay extension through AlipayExtension and AlipayContext, and PayActivity for Java callers. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
	private Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("AlipayExtension", "alipay");
	}

	@After
	public void tearDown() {
		// Puts the answer back to 6001, which the first test expects without setting one.
		PayTask.answerWith("6001");
	}

	private List<String> payResultsAfter(int count) throws InterruptedException {
		// Waits for at least count PayResult events, so a slow payment thread cannot leave the
		// list short.
		Host.runUntil(() -> host.levels("PayResult").size() >= count);
		return host.levels("PayResult");
	}

	private String init() throws Exception {
		// Each test gets a fresh RSA pair. init passes partner, seller, private key, public key
		// and notify URL, with the keys in Base64 with line breaks, and returns the public key on
		// one line for verifying.
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		host.call("AlipayInitEvent", "2088000000000001", "seller@example.com",
				Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.DEFAULT),
				Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT), "http://127.0.0.1/notify");
		return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
	}

	@Test
	public void aSignedOrderIsPaidOnAThread() throws Exception {
		// With a single argument the order is paid exactly as given. The call returns null, and
		// the status arrives later.
		assertNull(host.call("AlipayInitEvent", "partner=\"1\"&sign=\"abc\""));
		assertEquals("6001", payResultsAfter(1).get(0));
		assertEquals("partner=\"1\"&sign=\"abc\"", host.levels("AlipayInitEvent:").get(0));
		assertEquals("partner=\"1\"&sign=\"abc\"", PayTask.lastOrder());
		assertNull(host.call("AlipayExitEvent"));
	}

	@Test
	public void aLocalOrderIsSignedWithTheInitKeys() throws Exception {
		String publicKey = init();
		assertEquals("T1", host.call("AlipayPayEvent", "T1", "Coins", "0.01", "100 coins"));
		assertEquals("4000", payResultsAfter(1).get(0));

		String order = PayTask.lastOrder();
		// The signature starts 7 characters on, past &sign=", and runs to the next quote. It is
		// URL-encoded inside the order, hence the decode.
		int sign = order.indexOf("&sign=\"");
		String content = order.substring(0, sign);
		assertTrue(content.startsWith("partner=\"2088000000000001\"&seller_id=\"seller@example.com\"&out_trade_no=\"T1\""
				+ "&subject=\"Coins\"&body=\"100 coins\"&total_fee=\"0.01\"&notify_url=\"http://127.0.0.1/notify\""));
		assertTrue(order.endsWith("\"&sign_type=\"RSA\""));
		String signature = URLDecoder.decode(order.substring(sign + 7, order.indexOf('"', sign + 7)), "UTF-8");
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
		verifier.update(content.getBytes("UTF-8"));
		assertTrue(verifier.verify(Base64.decode(signature, Base64.DEFAULT)));
	}

	@Test
	public void aLocalOrderReportsPaidAndPendingAndKeepsItsExtra() throws Exception {
		init();
		PayTask.answerWith("9000");
		// A sixth argument is trimmed and appended after it_b_pay and before the signature, as
		// checked below.
		host.call("AlipayPayEvent", "T2", "Coins", "0.01", "100 coins", " &goods_type=\"0\" ");
		assertEquals("9000", payResultsAfter(1).get(0));
		assertTrue(PayTask.lastOrder().contains("&it_b_pay=\"23d\"&goods_type=\"0\"&sign=\""));
		PayTask.answerWith("8000");
		host.call("AlipayPayEvent", "T3", "Coins", "0.01", "100 coins");
		// The second payment's status is the second PayResult level, at index 1.
		assertEquals("8000", payResultsAfter(2).get(1));
	}

	@Test
	public void payActivityReportsEachResultStatus() throws Exception {
		// PayActivity reports through this static context, so it must be set before pay.
		PayActivity.context = host.context;
		// Each status is paired with the event code PayActivity reports for it; 1234, which is not
		// listed, falls to the general error.
		String[][] answers = { { "6001", "取消订单" }, { "9000", "支付成功" }, { "4000", "订单支付失败" }, { "1234", "其它支付错误" } };
		for (String[] answer : answers) {
			PayTask.answerWith(answer[0]);
			PayActivity.getInstance().pay("partner=\"1\"");
			Host.runUntil(() -> host.levels(answer[1]).size() == 1);
		}
	}

	@Test
	public void payResultReadsTheStatusAndTheResult() {
		// memo is ignored, and the quotes inside result survive because only the outer braces are
		// cut.
		PayResult result = new PayResult("resultStatus={9000};memo={ok};result={partner=\"1\"&success=\"true\"}");
		assertEquals("9000", result.getResultStatus());
		assertEquals("partner=\"1\"&success=\"true\"", result.getResult());
	}
}
