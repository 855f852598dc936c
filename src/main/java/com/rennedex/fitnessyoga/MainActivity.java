/*
 * Home screen with a banner ad, one interstitial ad and four buttons that open the exercise list,
 * settings, calendar and purchases screens. Each button stores a code in interstitialVar. If the
 * interstitial is loaded it is shown and the screen opens only when the ad closes; if not, the
 * screen opens at once. InterstitialAdListener reloads the interstitial each time it opens and
 * closes, and on close it reads the stored code to pick the screen. Back shows the ad when it is
 * ready and always shows an exit dialog with options to stay, leave or rate the app.
 */
package com.rennedex.fitnessyoga;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private Button btnExercise;
    private Button btnSetting;
    private Button calendar;
    private Button purchases;
    /**
     * Which screen to open once the interstitial closes: 0 for back, 1 exercise list, 2 settings,
     * 3 calendar, 4 purchases. It is written by the click handlers and read in onAdClosed.
     */
    private int interstitialVar;

    private static int ordinal = 1;

    private AdView madView;

    private InterstitialAd interstitialAd;

    private String interstitialPlacementId;
    private String incentivizedPlacementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        madView = this.findViewById(R.id.addViewMainAct);
        AdRequest adRequest = new AdRequest.Builder().build();
        madView.loadAd(adRequest);


        // The first load uses a plain request. Every later load comes from InterstitialAdListener,
        // which adds the rating and child-directed settings.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInter);
        interstitialAd.setAdListener(new InterstitialAdListener());





        btnExercise = findViewById(R.id.btnExercise);
        btnSetting = findViewById(R.id.btnSetting);
        calendar = findViewById(R.id.calendar);
        purchases = findViewById(R.id.purchases);

        listener();
    }

    private void listener(){
        btnExercise.setOnClickListener(new ExerciseClickListener());
        btnSetting.setOnClickListener(new SettingClickListener());
        calendar.setOnClickListener(new CalendarClickListener());
        purchases.setOnClickListener(new PurchasesClickListener());
    }

    @Override
    public void onBackPressed() {
        // The dialog below is built and shown whether or not the ad was shown. No destination is
        // set, so closing the ad opens no screen.
        interstitialVar = 0;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means back or a touch outside does not close the dialog, so the
        // user has to pick one of the three buttons.
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setNeutralButton("No", new NeutralClickListener())
                .setPositiveButton("Exit", new ExitClickListener())
                .setNegativeButton("Rate us", new RateClickListener());
        builder.create().show();
    }


    private void toast(String content, String title) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LinearLayout layoutGetReady = findViewById(R.id.layout_get_ready);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutGetReady.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            layoutGetReady.setOrientation(LinearLayout.VERTICAL);

        }
    }

    /**
     * Each button listener follows the same order. It stores its code first, then either shows a
     * loaded ad and leaves navigation to onAdClosed, or starts the screen right away. For example,
     * a tap with no ad ready sets 1 and opens ListExercise immediately.
     */
    private class ExerciseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            interstitialVar = 1;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {
                Intent intent = new Intent(MainActivity.this,ListExercise.class);
                MainActivity.this.startActivity(intent);
            }




        }
    }

    private class CalendarClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            interstitialVar = 3;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {

                // The name resolves to the Calendar activity in this package, since the file does
                // not import java.util.Calendar.
                Intent intent = new Intent(MainActivity.this,Calendar.class);
                MainActivity.this.startActivity(intent);
            }


        }
    }

    private class SettingClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            interstitialVar = 2;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Intent intent = new Intent(MainActivity.this,SettingPage.class);
                MainActivity.this.startActivity(intent);
            }
        }
    }

    private class PurchasesClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            interstitialVar = 4;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                Intent intent = new Intent(MainActivity.this,PurchaseActivity.class);
                MainActivity.this.startActivity(intent);
            }
        }
    }

    /**
     * Keeps the single interstitial ready. It requests a new ad when one opens and again when it
     * closes, and on close it opens the screen chosen by interstitialVar.
     */
    class InterstitialAdListener extends AdListener {

        @Override
        public void onAdOpened() {
            Bundle extras = new Bundle();
            // Limits ad content to the G rating and tags the request for child-directed treatment.
            // The same settings are used in onAdClosed.
            extras.putString("max_ad_content_rating", "G");
            interstitialAd.loadAd(new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        /**
         * Example: tapping Settings while an ad is loaded sets 2 and shows the ad. Closing it
         * starts a new load, then starts SettingPage.
         */
        @Override
        public void onAdClosed() {
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            interstitialAd.loadAd(new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());

            // Back sets the value to 0, so only a button's ad opens a screen.
            if(interstitialVar ==1){
                startActivity(new Intent(MainActivity.this,ListExercise.class));
            }else if(interstitialVar ==2){
                startActivity(new Intent(MainActivity.this,SettingPage.class));
            }else if(interstitialVar ==3){
                startActivity(new Intent(MainActivity.this,Calendar.class));
            }else if(interstitialVar ==4){
                startActivity(new Intent(MainActivity.this,PurchaseActivity.class));
            }


        }
    }

    /**
     * AlertDialog closes itself on any button press, so "No" only dismisses the dialog and keeps
     * the user on this screen.
     */
    class NeutralClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {

        }
    }

    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Closes only this activity. Screens below it in the back stack are left as they are.
            MainActivity.this.finish();
        }
    }

    class RateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            // Tries the store's market scheme first. If no app handles that intent, startActivity
            // throws ActivityNotFoundException and the same details page opens as a web link.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        }
    }


}
