// Stand-in for the game's native (C++) side, which receives the pay results: a Robolectric
// shadow of JniNatives's native methods, each logging its result under the tag JniNatives.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniNatives.class)
public class ShadowJniNatives {
	private static final String TAG = "JniNatives";

	@Implementation
	protected static void PayResultSuccessful(String productId) {
		Log.d(TAG, "PayResultSuccessful " + productId);
	}

	@Implementation
	protected static void PayResultFailed() {
		Log.d(TAG, "PayResultFailed");
	}

	@Implementation
	protected static void PayResultCancel() {
		Log.d(TAG, "PayResultCancel");
	}
}
