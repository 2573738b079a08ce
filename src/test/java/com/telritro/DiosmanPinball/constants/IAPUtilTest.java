/*
 * Robolectric tests of IAPUtil's device helpers, each against a freshly built AppActivity.
 * GetIMSI, getSMSAdapter and OpenURL take no context, yet they read that activity's services and
 * start activities from it. Shadow services supply the subscriber ID, network state, Wi-Fi MAC and
 * browser activities.
 */
package com.telritro.DiosmanPinball.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.IAPManager.EPayType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class IAPUtilTest {
	private AppActivity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Replaces the connection info that the shadow Wi-Fi manager reports, so the next MAC read
	 * sees the given address; null means Wi-Fi gives no address.
	 */
	private void setWifiMac(String mac) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress(mac);
		shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	@Test
	public void carrierFromImsiPrefix() {
		// The carrier is chosen by IMSI prefix: 46000 gives CMCC, 46001 gives CUCC and 46003 gives
		// CTCC. Any other prefix, such as 31026, and a null IMSI both give ETypeNO.
		Object[][] cases = {
				{"460001234567890", EPayType.ETypeCMCC},
				{"460011234567890", EPayType.ETypeCUCC},
				{"460031234567890", EPayType.ETypeCTCC},
				{"310261234567890", EPayType.ETypeNO},
				{null, EPayType.ETypeNO},
		};
		for (Object[] c : cases) {
			shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId((String) c[0]);
			assertEquals(c[0], IAPUtil.GetIMSI());
			assertEquals(c[1], IAPUtil.getSMSAdapter());
		}
	}

	@Test
	public void networkConnected() {
		// A null context is reported as not connected rather than throwing, and a default
		// Robolectric device has an active network.
		assertFalse(IAPUtil.isNetworkConnected(null));
		assertTrue(IAPUtil.isNetworkConnected(game));
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(IAPUtil.isNetworkConnected(game));
	}

	@Test
	public void macAddressKeptAfterFirstRead() {
		setWifiMac("0a:1b:2c:3d:4e:5f");
		assertEquals("0a:1b:2c:3d:4e:5f", IAPUtil.getLocalMacAddress(game));
		// The Wi-Fi address changes after the first read, yet the result stays the first address,
		// which is kept in the Mac preferences under MacIsLoaded.
		setWifiMac("66:77:88:99:aa:bb");
		assertEquals("0a:1b:2c:3d:4e:5f", IAPUtil.getLocalMacAddress(game));
		assertEquals("0a:1b:2c:3d:4e:5f", game.getSharedPreferences("Mac", 0).getString("MacIsLoaded", ""));
	}

	@Test
	public void noMacWhenWifiGivesNone() {
		setWifiMac(null);
		assertEquals("no mac", IAPUtil.getLocalMacAddress(game));
		// With no address, the "no mac" placeholder is returned but nothing is stored, as the
		// empty default shows.
		assertEquals("", game.getSharedPreferences("Mac", 0).getString("MacIsLoaded", ""));
	}

	@Test
	public void openUrlStartsBrowser() {
		IAPUtil.OpenURL("http://localhost/pinball");
		Intent it = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals(Uri.parse("http://localhost/pinball"), it.getData());
		assertEquals("com.android.browser.BrowserActivity", it.getComponent().getClassName());
	}

	@Test
	public void openUrlWithoutBuiltInBrowserUsesAnother() {
		// checkActivities makes startActivity throw for an intent that no activity resolves. The
		// pinned built-in browser then fails, and OpenURL falls back to a plain VIEW intent with
		// no component, which the registered browser resolves.
		shadowOf(game.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.example.browser";
		browser.activityInfo.name = "org.example.browser.Main";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/pinball")), browser);
		IAPUtil.OpenURL("http://localhost/pinball");
		Intent it = shadowOf(game).getNextStartedActivity();
		assertEquals(Uri.parse("http://localhost/pinball"), it.getData());
		assertNull(it.getComponent());
	}
}
