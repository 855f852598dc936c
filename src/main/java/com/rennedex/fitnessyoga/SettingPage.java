/*
 * Loads the stored mode into three radio buttons, and ticks the reminder box if a broadcast for
 * AlarmNotificationReceiver is already pending. Save writes the mode, schedules or cancels the
 * alarm, shows a toast and closes the screen. The startup check and saveAlarm build the same
 * intent with request code 0, which is what lets FLAG_NO_CREATE find the alarm's PendingIntent.
 * Turning the reminder off cancels that PendingIntent, so the next visit finds none and leaves the
 * box unticked.
 */
package com.rennedex.fitnessyoga;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rennedex.fitnessyoga.Database.YogaDB;

/**
 * Settings: the exercise mode that Daily_Training reads (easy, medium or hard), and a daily
 * reminder at a chosen time that fires AlarmNotificationReceiver.
 */
public class SettingPage extends AppCompatActivity {
    Button btnSave;
    RadioButton rdiEasy, rdiMedium, rdiHard;
    CheckBox switchAlarm;
    TimePicker timePicker;
    YogaDB yogaDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        btnSave = findViewById(R.id.btnSave);
        rdiEasy = findViewById(R.id.rdiEasy);
        rdiMedium = findViewById(R.id.rdiMedium);
        rdiHard = findViewById(R.id.rdiHard);
        switchAlarm = findViewById(R.id.switchAlarm);
        timePicker = findViewById(R.id.timePicker);

        yogaDB = new YogaDB(this);

        int mode = yogaDB.getSettingMode();
        // A mode outside 0 to 2 leaves every radio button unchecked.
        if (mode == 0)
            rdiEasy.setChecked(true);
        else if (mode == 1)
            rdiMedium.setChecked(true);
        else if (mode == 2)
            rdiHard.setChecked(true);

        // Checked while a reminder is scheduled.
        switchAlarm.setChecked(PendingIntent.getBroadcast(this, 0, alarmIntent(), PendingIntent.FLAG_NO_CREATE) != null);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWorkoutMode();
                saveAlarm(switchAlarm.isChecked());
                Toast.makeText(SettingPage.this, R.string.saved, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void saveWorkoutMode() {
        // If no button is checked, nothing is written and the stored mode stays as it was.
        if (rdiEasy.isChecked())
            yogaDB.saveSettingMode(0);
        else if (rdiMedium.isChecked())
            yogaDB.saveSettingMode(1);
        else if (rdiHard.isChecked())
            yogaDB.saveSettingMode(2);
    }

    /**
     * The onCreate lookup and saveAlarm must both use this same intent, or the lookup would not
     * match the scheduled alarm.
     */
    private Intent alarmIntent() {
        return new Intent(this, AlarmNotificationReceiver.class);
    }

    /**
     * Sets a daily repeating alarm at the picked time, starting tomorrow if that time has passed
     * today, or cancels it.
     */
    private void saveAlarm(boolean on) {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent(), 0);
        if (on) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            calendar.set(java.util.Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            calendar.set(java.util.Calendar.MINUTE, timePicker.getCurrentMinute());
            calendar.set(java.util.Calendar.SECOND, 0);
            calendar.set(java.util.Calendar.MILLISECOND, 0);
            // Example: at 18:30 with 07:00 picked, today's 07:00 has passed, so the first alarm is
            // tomorrow at 07:00. Picking the current minute also moves it a day, because seconds
            // and milliseconds are zeroed.
            if (calendar.getTimeInMillis() <= now)
                calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            manager.cancel(pendingIntent);
            // Cancelling the PendingIntent itself, not just the alarm, is what makes the
            // FLAG_NO_CREATE lookup return null next time.
            pendingIntent.cancel();
        }
    }
}
