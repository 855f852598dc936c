package com.rennedex.fitnessyoga;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher, and what the reminder notification opens: shows the app for a moment, then
 * hands on to the intro, which skips itself for a returning user.
 */
public class SplashScreen extends AppCompatActivity {
    private static final int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, DotsActivity.class));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
