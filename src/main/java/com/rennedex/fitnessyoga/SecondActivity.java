/*
 * Screen with one button that clears the flag under DotsActivity's display-once key, using the
 * same preferences file and key that DotsActivity defines.
 */
package com.rennedex.fitnessyoga;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        findViewById(R.id.clear_shared_prefs_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allowIntroductionToShowAgain();
            }
        });

    }

    private void allowIntroductionToShowAgain() {
        SharedPreferences sharedPreferences = getSharedPreferences(DotsActivity.DISPLAY_ONCE_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writes false under the key. apply() saves the change to disk in the background without
        // blocking the click.
        editor.putBoolean(DotsActivity.DISPLAY_ONCE_KEY, false);
        editor.apply();
    }

}
