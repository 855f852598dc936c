package com.rennedex.fitnessyoga;

/**
 * The type of App.locationInfo, which holds no value yet.
 */
public class check {
}
