/*
 * An activity that shows a banner ad and a month calendar with every recorded workout day marked.
 * It reads the stored workout days from YogaSaveDB, turns each one into a CalendarDay, and passes
 * the set to WorkoutDoneDecorator. The marks are computed once in onCreate.
 */
package com.rennedex.fitnessyoga;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.Custom.WorkoutDoneDecorator;
import com.rennedex.fitnessyoga.Database.YogaSaveDB;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.HashSet;
import java.util.List;

public class Calendar extends AppCompatActivity {
    YogaSaveDB yogaSaveDB;
    AdView madView;
    MaterialCalendarView materialCalendarView;

    HashSet<CalendarDay> list = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        yogaSaveDB = new YogaSaveDB(this);
        madView = findViewById(R.id.addViewMainAct);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested once, when the activity is created.
        madView.loadAd(adRequest);
        materialCalendarView = findViewById(R.id.calendar);

        // Workout days are stored as millisecond timestamps
        List<String> dates = yogaSaveDB.getWorkoutDays();
        // A set keeps each CalendarDay only once, so several workouts on the same day give one
        // mark.
        HashSet<CalendarDay> list = new HashSet<>();
        for (String a : dates) {
            // Each string is parsed as epoch milliseconds; a non-numeric entry throws
            // NumberFormatException and aborts onCreate.
            CalendarDay c = CalendarDay.from(new java.util.Date(Long.parseLong(a)));
            list.add(c);
        }
        // The decorator is attached once with this set, so workouts saved later appear only after
        // the activity is recreated.
        materialCalendarView.addDecorator(new WorkoutDoneDecorator(list));

    }
}
