/*
 * Application subclass exposing two public fields; onCreate adds no setup.
 */
package com.rennedex.fitnessyoga;

import android.app.Application;

public class App extends Application {
    public int myInt;
    public check locationInfo;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
