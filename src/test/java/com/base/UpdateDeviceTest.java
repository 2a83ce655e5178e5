/*
 * Checks each device function of the update extension against what Robolectric and the machine
 * running the test provide. Telephony, secure settings, system properties and connectivity are set
 * through shadows before the call. CPU and MAC values come from the real /proc and /sys files, so
 * those tests follow the machine they run on. Some functions also report their values as
 * UPDATE_ANE_SURE events.
 */
package com.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** The update extension's device jobs, called as AIR calls them. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDeviceTest {
	private Host host;
	private TelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		host = new Host("UpdateExtension", "update");
		telephony = (TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Returns the trimmed first line of a file on the machine running the test; it throws if the
	 * file is missing, which is why the MAC test checks first.
	 */
	private static String firstLine(String path) throws Exception {
		return Files.readAllLines(Paths.get(path)).get(0).trim();
	}

	@Test
	public void cpuIdIsTheFirstLineOfCpuinfo() throws Exception {
		assertEquals(firstLine("/proc/cpuinfo"), host.call("ane_getCPUId"));
	}

	@Test
	public void macIdIsTheFirstLineOfTheWlanAddress() throws Exception {
		String path = "/sys/class/net/wlan0/address";
		// Where the wlan0 address file is absent, the function returns null.
		assertEquals(new File(path).exists() ? firstLine(path) : null, host.call("ane_getMACId"));
	}

	@Test
	public void deviceIdComesFromTelephony() throws Exception {
		shadowOf(telephony).setDeviceId("356938035643809");
		assertEquals("356938035643809", host.call("ane_getDeviceId"));
	}

	@Test
	public void simIdIsTheSimSerial() throws Exception {
		shadowOf(telephony).setSimSerialNumber("89860012345678901234");
		assertEquals("89860012345678901234", host.call("ane_getSimId"));
	}

	@Test
	public void androidIdComesFromSecureSettings() throws Exception {
		Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// The key is spelled ane_getAndoid, as registered.
		assertEquals("9774d56d682e549c", host.call("ane_getAndoid"));
	}

	@Test
	public void serialIsRoSerialno() throws Exception {
		ShadowSystemProperties.override("ro.serialno", "SN42");
		assertEquals("SN42", host.call("ane_getSerial"));
		// The serial is also sent as an event, prefixed with the field name.
		assertEquals("android.os.Build.SERIAL:SN42", host.levels("UPDATE_ANE_SURE").get(0));
	}

	@Test
	public void phoneIdSendsTheDeviceValuesAsEvents() throws Exception {
		shadowOf(telephony).setDeviceId("356938035643809");
		Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowSystemProperties.override("ro.serialno", "SN42");
		// Returns nothing: the values come back only as events. The CPU level joins the wlan path
		// and the cpuinfo line with "--getCPU:", and containsAll ignores the events' order and any
		// extra ones.
		assertNull(host.call("ane_getPhoneId"));
		assertTrue(host.levels("UPDATE_ANE_SURE").containsAll(Arrays.asList(
				"getDeviceId:356938035643809", "ANDROID_ID:9774d56d682e549c",
				"/sys/class/net/wlan0/address--getCPU:" + firstLine("/proc/cpuinfo"),
				"android.os.Build.SERIAL:SN42")));
	}

	@Test
	public void networkTypeIsNoneMobileOrWifi() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		// No active network gives 0, a mobile network 1 and Wi-Fi 2; the result is an Integer, not
		// text.
		assertEquals(0, host.call("ane_getNetworkType"));
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, host.call("ane_getNetworkType"));
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(2, host.call("ane_getNetworkType"));
	}

	@Test
	public void resourceLoaderReturnsTheAssetBytes() throws Exception {
		byte[] expected = Files.readAllBytes(Paths.get("src/test/assets/hello.txt"));
		// Assets are read by name from src/test/assets; a missing asset returns null rather than
		// throwing.
		assertArrayEquals(expected, (byte[]) host.call("ane_resourceLoader", "hello.txt"));
		assertNull(host.call("ane_resourceLoader", "no/such/asset.bin"));
	}
}
