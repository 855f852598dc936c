/*
 * Posts a fixed "time for training" notification whenever its broadcast is received, and tapping
 * it opens SplashScreen.
 */
package com.rennedex.fitnessyoga;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class AlarmNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Intent mNotificationIntent = new Intent(context, SplashScreen.class);
        // Request code 0 and no flags, so every alarm reuses the same PendingIntent that launches
        // SplashScreen.
        PendingIntent mContentIntent = PendingIntent.getActivity(context, 0, mNotificationIntent, 0);
        // Auto-cancel clears the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setTicker("Ticker");
        mBuilder.setContentInfo("Info");
        mBuilder.setContentIntent(mContentIntent);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle("Alarm !");
        mBuilder.setContentText("It's time for training");
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(defaultSound);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is always 2, so a new alarm replaces the earlier notification instead of adding a
        // second one.
        mNotificationManager.notify(2, mBuilder.build());
    }
}
