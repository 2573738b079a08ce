/*
 * Application subclass whose startup only prints a message to standard output.
 */
package com.telritro.DiosmanPinball;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		System.out.println("init app");
	}
	
}
