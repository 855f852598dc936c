/*
 * Shows the activity_about layout and does nothing else.
 */
package com.rennedex.fitnessyoga;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
