/*
 * Game screen that, when created, publishes itself statically and wires billing: one IAPListener
 * is passed both to Purchase.init and to IAPManager.init, which also receives the same Purchase
 * instance.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import mm.purchasesdk.Purchase;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity mActivity;

	public static AppActivity getInstance() {
		return mActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the static field holds the most recently created screen,
		// which getInstance returns.
		mActivity = this;
		Purchase purchase = Purchase.getInstance();
		IAPListener listener = new IAPListener(this);
		purchase.init(this, listener);
		IAPManager.init(this, listener, purchase);
	}

	public void exitGame() {
		finish();
	}

	// only the CMGC edition's billing SDK shows its own exit screen
	public boolean checkIsSdkExitGame() {
		return IAPManager.OP_TYPE.equals("EDITON_CMGC");
	}

	public void moreGames() {
		return;
	}
}
