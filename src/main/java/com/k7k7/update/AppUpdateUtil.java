/*
 * Keeps the activity given to init until destroy resets it to null.
 */
package com.k7k7.update;

import android.app.Activity;

public class AppUpdateUtil
{
    private static Activity thisActivity = null;

    public static void init(Activity _activity)
    {
        thisActivity = _activity;
    }

    public static void destroy()
    {
        thisActivity = null;
    }
}
