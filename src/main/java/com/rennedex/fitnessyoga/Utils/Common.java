/*
 * Holds shared time limits for easy, medium and hard levels, rising in steps of 10000.
 */
package com.rennedex.fitnessyoga.Utils;

public class Common {

    public static final int TIME_LIMIT_EASY=10000;
    public static final int TIME_LIMIT_MEDIUM=20000;
    public static final int TIME_LIMIT_HARD=30000;
}
