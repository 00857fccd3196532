/*
 * Passes init and destroy on to UcSdkUtil, and records the latest link path and query and the
 * launch extInfo; each result call overwrites what the previous call stored.
 */
package com.k7k7.jniutil;

import android.content.Intent;

import com.k7k7.sdk.uc.UcSdkUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity's bridge to the platform SDK. The launch values are kept in static fields that the
 * native game reads through JNI.
 */
public class PlatformFunction
{
    /**
     * These are null until the matching result arrives. Nothing here clears them, so each keeps
     * its value until a later result replaces it.
     */
    private static String schemesPath = null;
    private static String schemesQuery = null;
    private static String launchAppParams = null;

    public static void init(Cocos2dxActivity _activity)
    {
        UcSdkUtil.init(_activity);
    }

    public static void destroy()
    {
        UcSdkUtil.destroy();
    }

    // The UC game SDK takes no lifecycle calls or activity results.
    public static void onResume()
    {
    }

    public static void onPause()
    {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    public static void onSaveSchemesResult(String path, String query)
    {
        schemesPath = path;
        schemesQuery = query;
    }

    public static void onLaunchAppParamsResult(String extInfo)
    {
        launchAppParams = extInfo;
    }
}
