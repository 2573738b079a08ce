/*
 * Robolectric test that follows the app from launch to the game screen. It resolves the package's
 * launch intent to its activity class and builds that activity. It then checks the splash layout
 * and logo and runs the main looper so the logo's fade finishes. Last, it builds the activity the
 * splash started and checks that it became the static AppActivity instance.
 */
package com.telritro.DiosmanPinball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The start: the README's start command runs this test.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashShowsLogoThenOpensGameScreen() throws Exception {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// RuntimeEnvironment builds the application class named in the manifest, so this checks
		// that declaration.
		assertTrue(app instanceof CmgameApplication);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher class comes from the manifest's launch intent rather than being named here,
		// so a change of launcher activity shows up as a failure.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertSame(ActivitySplashATH.class, splash.getClass());

		ImageView logo = splash.findViewById(R.id.splash_img);
		assertEquals(R.drawable.splash_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
		// getRules holds a nonzero value for each rule set on the view, so nonzero here means the
		// logo is centered in its parent.
		assertNotEquals(0, ((RelativeLayout.LayoutParams) logo.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
		View layout = splash.findViewById(R.id.id_splash_layout);
		assertEquals(Color.WHITE, ((ColorDrawable) layout.getBackground()).getColor());

		assertTrue(logo.getAnimation() instanceof AlphaAnimation);
		// Robolectric's Choreographer runs the fade to its end, which opens the game screen
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		assertSame(game, AppActivity.getInstance());
	}
}
