package com.telritro.DiosmanPinball;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
