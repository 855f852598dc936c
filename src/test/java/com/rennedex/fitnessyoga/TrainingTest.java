/*
 * Drives the app's activities under Robolectric to check the settings screen, the reminder alarm
 * and its notification, a daily training session, and the calendar of finished days. The settings
 * test and the training test both go through saveSettings, which stores a mode and a reminder and
 * then reopens the settings screen. The training tests tap the single start button and advance the
 * main looper clock to step through the get-ready countdown, each exercise and each rest. The
 * calendar test stores days through YogaSaveDB, then walks the calendar's view tree by reflection
 * to compare each day view's marking with the stored days.
 */
package com.rennedex.fitnessyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.rennedex.fitnessyoga.Database.YogaDB;
import com.rennedex.fitnessyoga.Database.YogaSaveDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The training session, the calendar, the settings and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * The Robolectric application gives the context for the databases and system services that all
     * the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due, so timers posted
     * by the activities fire; idle(0) runs only tasks already due.
     */
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Picks the mode radio button, ticks or clears the reminder and sets the time to hour:30, then
     * saves.
     */
    private SettingPage saveSettings(int modeButton, boolean reminder, int hour) {
        SettingPage settings = Robolectric.buildActivity(SettingPage.class).setup().get();
        ((RadioButton) settings.findViewById(modeButton)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.switchAlarm)).setChecked(reminder);
        ((TimePicker) settings.findViewById(R.id.timePicker)).setCurrentHour(hour);
        ((TimePicker) settings.findViewById(R.id.timePicker)).setCurrentMinute(30);
        settings.findViewById(R.id.btnSave).performClick();
        // The save button has to close the screen, or later assertions would read unsaved state.
        assertTrue(settings.isFinishing());
        // A fresh instance shows what the screen loads back from storage, not what was just typed
        // into it.
        return Robolectric.buildActivity(SettingPage.class).setup().get();
    }

    @Test
    public void settingsSaveTheModeAndSetOrCancelTheDailyReminder() {
        SettingPage reopened = saveSettings(R.id.rdiHard, true, 7);
        // Hard mode is stored as 2 and easy as 0, as the later check shows.
        assertEquals(2, new YogaDB(app).getSettingMode());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rdiHard)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.switchAlarm)).isChecked());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Takes the alarm the save scheduled; the assertions below need it to exist.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The trigger time has to lie in the future, so a 07:30 that has already passed today must
        // roll over to tomorrow.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(java.util.Calendar.MINUTE));
        // The alarm's PendingIntent has to target the notification receiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmNotificationReceiver.class.getName(), fired.getComponent().getClassName());

        reopened = saveSettings(R.id.rdiEasy, false, 7);
        assertEquals(0, new YogaDB(app).getSettingMode());
        // Saving again with the reminder off has to leave no alarm scheduled.
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(((CheckBox) reopened.findViewById(R.id.switchAlarm)).isChecked());
    }

    @Test
    public void reminderPostsNotificationTwoThatOpensTheSplashScreen() {
        // Calls the receiver directly, as the alarm would, with an empty intent.
        new AlarmNotificationReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 2, so it has to be posted under that id.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("Alarm !", shadowOf(notification).getContentTitle().toString());
        assertEquals("It's time for training", shadowOf(notification).getContentText().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void trainingRunsEachExerciseByTheSavedModeRestsAndSavesTheFinishedDay() {
        // Medium mode, which gives exercises of 20 s; the reminder is off.
        saveSettings(R.id.rdiMedium, false, 7);
        Intent intent = new Intent(app, Daily_Training.class).putExtra("title", "SHOULDER & BACK");
        Daily_Training training = Robolectric.buildActivity(Daily_Training.class, intent).setup().get();
        Button button = training.findViewById(R.id.btnStart);
        ProgressBar progress = training.findViewById(R.id.progressBar);
        // SHOULDER & BACK has 11 exercises, and the progress bar counts them.
        assertEquals(11, progress.getMax());
        assertEquals("Low Lunge", text(training, R.id.title));

        // The first tap starts a 5 s get-ready countdown.
        button.performClick();
        assertEquals("GET READY", text(training, R.id.txtGetReady));
        // Runs the countdown's first tick, which is already due.
        idle(0);
        assertEquals("5", text(training, R.id.txtCountdown));
        // By 6 s the countdown is over and the exercise image is shown.
        idle(6);
        assertEquals(View.VISIBLE, training.findViewById(R.id.detail_image).getVisibility());
        // Medium mode: the exercise lasts 20 s, then the next one is shown.
        idle(19);
        // At 19 s into the exercise it is still running; at 20 s it is over and progress reaches
        // 1.
        assertEquals(0, progress.getProgress());
        idle(1);
        assertEquals(1, progress.getProgress());
        assertEquals("ARM RAISES", text(training, R.id.title));

        // Start the second exercise, wait out the get-ready, then tap "done" to end it early and
        // enter a rest.
        button.performClick();
        idle(6);
        button.performClick();
        assertEquals("REST TIME", text(training, R.id.txtGetReady));
        assertEquals("Skip", button.getText().toString());
        assertEquals(2, progress.getProgress());
        // The rest lasts 30 s, then the third exercise appears without a tap.
        idle(30);
        assertEquals("KNEE PUSH-UPS", text(training, R.id.title));
        assertEquals(View.VISIBLE, training.findViewById(R.id.detail_image).getVisibility());
        // Nothing is saved while exercises remain.
        assertTrue(new YogaSaveDB(app).getWorkoutDays().isEmpty());
        // The exercise a rest leads into takes "done" like any other, and goes to the next rest.
        assertEquals("done", button.getText().toString());
        button.performClick();
        assertEquals("REST TIME", text(training, R.id.txtGetReady));
        assertEquals(3, progress.getProgress());

        // Finish the rest and the third exercise, then loop through the rest (one tap, then 6 s
        // get-ready and 20 s of exercise per round) until the finished screen hides the button.
        idle(30 + 20);
        while (button.getVisibility() == View.VISIBLE) {
            button.performClick();
            idle(6 + 20);
        }
        assertEquals("FINISHED !!!", text(training, R.id.txtGetReady));
        List<String> days = new YogaSaveDB(app).getWorkoutDays();
        assertEquals(1, days.size());
        // The saved day is a millisecond timestamp stored as text, within a day of now.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(days.get(0))) < 24 * 3600 * 1000L);
    }

    @Test
    public void skippingEveryRestShowsTheNextExerciseAndFinishesAfterTheLast() {
        Intent intent = new Intent(app, Daily_Training.class).putExtra("title", "CHEST");
        Daily_Training training = Robolectric.buildActivity(Daily_Training.class, intent).setup().get();
        Button button = training.findViewById(R.id.btnStart);
        // 11 rounds for CHEST, each of them: Start, a 6 s get-ready, "done" into a rest, then Skip
        // straight to the next exercise.
        for (int i = 0; i < 11; i++) {
            assertEquals("Start", button.getText().toString());
            button.performClick();
            idle(6);
            button.performClick();
            assertEquals("Skip", button.getText().toString());
            button.performClick();
        }
        assertEquals("FINISHED !!!", text(training, R.id.txtGetReady));
        // At the finish the button becomes invisible, not gone.
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertEquals(1, new YogaSaveDB(app).getWorkoutDays().size());
    }

    @Test
    public void leavingDuringGetReadyExerciseOrRestStopsTheSession() {
        // Taps before leaving, and seconds idled after the first: get-ready, exercise and rest.
        int[][] steps = {{1, 0}, {1, 6}, {2, 6}};
        for (int[] step : steps) {
            Intent intent = new Intent(app, Daily_Training.class).putExtra("title", "CHEST");
            ActivityController<Daily_Training> controller = Robolectric.buildActivity(Daily_Training.class, intent).setup();
            Button button = controller.get().findViewById(R.id.btnStart);
            // The seconds are idled after every tap, so {2, 6} ends 6 s into the first rest.
            for (int tap = 0; tap < step[0]; tap++) {
                button.performClick();
                idle(step[1]);
            }
            // The button label at the moment of leaving, which no timer may change afterwards.
            String label = button.getText().toString();
            // After the activity is destroyed, 60 s of idling would fire any timer still left
            // running.
            controller.pause().stop().destroy();
            idle(60);
            // The title stays on the first exercise, even during a rest, since the next title
            // appears only when the rest ends.
            assertEquals("JUMPING JACKS", text(controller.get(), R.id.title));
            assertEquals(label, button.getText().toString());
        }
    }

    @Test
    public void calendarMarksEverySavedDayAndNoOther() throws Exception {
        long now = System.currentTimeMillis();
        YogaSaveDB db = new YogaSaveDB(app);
        // Today and three days ago, as millisecond timestamps stored as text.
        db.saveDay("" + now);
        db.saveDay("" + (now - 3 * 24 * 3600 * 1000L));
        Set<CalendarDay> saved = new HashSet<>();
        saved.add(CalendarDay.from(new Date(now)));
        saved.add(CalendarDay.from(new Date(now - 3 * 24 * 3600 * 1000L)));

        Calendar calendar = Robolectric.buildActivity(Calendar.class).setup().get();
        // Lets the calendar's posted work, such as decorating saved days, finish first.
        idle(1);
        int[] counts = new int[2];
        checkDays(calendar.findViewById(R.id.calendar), saved, counts);
        assertTrue(counts[0] > 0);
        // Today is always marked; more than 27 unmarked day views means most of the shown days
        // were checked too.
        assertTrue(counts[1] > 27);
    }

    /** Each day view is marked exactly when its day was saved; counts holds marked and unmarked. */
    private static void checkDays(View view, Set<CalendarDay> saved, int[] counts) throws Exception {
        // Day views are matched by their class's simple name.
        if (view.getClass().getSimpleName().equals("DayView")) {
            // getDate is looked up and called by reflection, and setAccessible lifts access checks
            // on that call.
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            CalendarDay day = (CalendarDay) getDate.invoke(view);
            Field background = view.getClass().getDeclaredField("customBackground");
            background.setAccessible(true);
            // A day view counts as marked when its private customBackground field is set.
            boolean marked = background.get(view) != null;
            // Uses the day as the failure message, so a mismatch names the day.
            assertEquals(day.toString(), saved.contains(day), marked);
            // Slot 0 counts marked views, slot 1 unmarked ones.
            counts[marked ? 0 : 1]++;
        } else if (view instanceof ViewGroup) {
            // Any other ViewGroup is searched child by child, depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkDays(((ViewGroup) view).getChildAt(i), saved, counts);
            }
        }
    }
}
