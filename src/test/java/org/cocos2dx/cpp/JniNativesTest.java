/*
 * Robolectric tests that drive JniNatives and IAPManager from the game side and read the outcome
 * from logs. Purchase logs each order, IAPListener logs init, CCAnalyse logs events and
 * ShadowJniNatives logs each pay result handed back. A purchase goes through
 * JniNatives.PurchaseProduct, and then the main looper is idled so that any work posted to it runs
 * before the logs are read.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mm.purchasesdk.Purchase;

// JniNatives called as the game's native side calls it; ShadowJniNatives logs the pay results it gets back.
@RunWith(RobolectricTestRunner.class)
public class JniNativesTest {
	private AppActivity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/**
	 * Collects the messages of the given tags in the order they were logged.
	 */
	private static List<String> logs(String... tags) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (Arrays.asList(tags).contains(item.tag)) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	private static List<String> buy(String itemID) {
		JniNatives.PurchaseProduct(itemID);
		shadowOf(Looper.getMainLooper()).idle();
		return logs("Purchase", "JniNatives");
	}

	@Test
	public void gameScreenJoinsBilling() {
		assertSame(game, AppActivity.getInstance());
		assertSame(game, AppActivity.mActivity);
		assertSame(game, IAPManager._activity);
		assertSame(Purchase.getInstance(), IAPManager._purchase);
		assertNotNull(IAPManager.payCallback);
		// Purchase.init answers INIT_OK (100) at once, so exactly one init line is expected.
		assertEquals(Arrays.asList("Init finish, status code = 100"), logs("IAPListener"));
	}

	@Test
	public void exitClosesGameScreen() {
		assertFalse(JniNatives.checkIsSdkExitGame());
		assertFalse(JniNatives.isUseMoreGames());
		JniNatives.ExitGame();
		assertTrue(game.isFinishing());
	}

	@Test
	public void unpaidPurchaseFails() {
		// An unpaid order still reaches the SDK with item 7101's pay code and then reports failure
		// to the native side.
		assertEquals(Arrays.asList("order 30000897950002", "PayResultFailed"), buy("7101"));
	}

	@Test
	public void paidPurchaseSucceeds() {
		Purchase.getInstance().setPaid(true);
		try {
			assertEquals(Arrays.asList("order 30000897950002", "PayResultSuccessful 7101"), buy("7101"));
		} finally {
			// Purchase is a shared singleton, so paid is reset even when the assertion fails;
			// otherwise later tests could see paid orders.
			Purchase.getInstance().setPaid(false);
		}
	}

	@Test
	public void itemIdThatIsNoNumberGivesNoResult() {
		// An item ID that isn't a number produces neither an order nor a result.
		assertEquals(Collections.emptyList(), buy("gold"));
	}

	@Test
	public void unknownItemTakesDefaultPurchaseCode() {
		// An item without a code of its own gets "009".
		assertEquals("009", IAPManager.GetPurchaseCode("1234"));
	}

	@Test
	public void resultsHandedBackToNativeSide() {
		IAPManager.PurchaseSuccessful("7101");
		IAPManager.PurchaseFailed(null);
		IAPManager.PurchaseCancel(null);
		// a paid order with no item in hand counts as cancelled
		IAPManager.final_purchase = null;
		IAPManager.payCallback.onBillingFinish(1001, null);
		assertEquals(Arrays.asList("PayResultSuccessful 7101", "PayResultFailed", "PayResultCancel", "PayResultCancel"),
				logs("JniNatives"));
	}

	@Test
	public void analyticsEvents() {
		JniNatives.OnBIEvent(5, 1, 20);
		JniNatives.OnBIEventRookieProgress(3);
		JniNatives.OnBIEventLevelResult(2, 1);
		assertEquals(Arrays.asList("itemModify {amount=20, id=5, type=1}", "rookieProgress {progress=3}",
				"levelResult {nlevel=2, result=1}"), logs("CCAnalyse"));
	}
}
