/*
 * Shows a splash logo on a white background, fades it in and back out, then hands off to the
 * game's AppActivity and closes itself. onCreate builds the alpha animation and attaches it to the
 * logo view. It registers a listener whose end callback calls startGameActivity, so the game
 * starts only once the animation has finished. The screen is kept on while the splash is visible.
 */
package com.telritro.DiosmanPinball;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.cocos2dx.cpp.AppActivity;

public class ActivitySplashATH extends Activity {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash_ath);
        // The animation runs from 0.1 to 1.0 over 1200 ms and repeats once in REVERSE mode. It
        // fades in for 1200 ms, then goes back from 1.0 to 0.1, so onAnimationEnd fires after
        // about 2400 ms. setFillAfter keeps that last alpha.
        AlphaAnimation alphaAni = new AlphaAnimation(0.1f, 1.0f);
        alphaAni.setRepeatCount(1);
        alphaAni.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAni.setDuration(1200);
        alphaAni.setFillAfter(true);
        ImageView splash_img = this.findViewById(R.id.splash_img);
        RelativeLayout splashRela = this.findViewById(R.id.id_splash_layout);
        
        if (null == splash_img)
        {
        	splash_img = (ImageView)((RelativeLayout)LayoutInflater.from(this).inflate(R.id.id_splash_layout,null)).getChildAt(0);
        }
        if (null == splashRela)
        {
        	splashRela = (RelativeLayout)LayoutInflater.from(this).inflate(R.id.id_splash_layout,null);
        }
        
        splashRela.setBackgroundColor(Color.WHITE);
        splash_img.setImageDrawable(getResources().getDrawable(R.drawable.splash_logo));
        splash_img.setAnimation(alphaAni);
        
        alphaAni.setAnimationListener(new Animation.AnimationListener()
        {

			@Override
			public void onAnimationEnd(Animation animation) {
				startGameActivity();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
        });
    }
	
	private void startGameActivity()
	{
		Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so pressing back in the game does not
        // return here.
        finish();
	}
}
