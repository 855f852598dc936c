/*
 * Gives a fixed dark background to each calendar day found in a given set. The calendar asks
 * shouldDecorate for every day and calls decorate only for those that return true.
 */
package com.rennedex.fitnessyoga.Custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

public class WorkoutDoneDecorator implements DayViewDecorator {

    ColorDrawable colorDrawable;
    /**
     * Kept as the caller's own set.
     */
    HashSet<CalendarDay> list;

    public WorkoutDoneDecorator(HashSet<CalendarDay> list)
    {
        // Built once, so every decorated day shares this one drawable.
        this.colorDrawable = new ColorDrawable(Color.parseColor("#1f2f45"));
        this.list = list;

    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The HashSet lookup uses CalendarDay's equals and hashCode to match days.
        return list.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(colorDrawable);
    }

}
