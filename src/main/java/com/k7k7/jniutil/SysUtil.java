/*
 * A lazily created singleton that holds the activity from init until destroy sets it back to null;
 * the first getInstance call creates the instance.
 */
package com.k7k7.jniutil;

import android.app.Activity;

public class SysUtil
{
    private static SysUtil instance = null;
    private Activity thisActivity = null;

    public static SysUtil getInstance()
    {
        if ( instance == null )
            instance = new SysUtil();
        return instance;
    }

    public void init(Activity _activity)
    {
        thisActivity = _activity;
    }

    public void destroy()
    {
        thisActivity = null;
    }
}
