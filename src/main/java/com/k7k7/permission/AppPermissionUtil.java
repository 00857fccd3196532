/*
 * Records, per permission name, whether the latest result granted it; init only stores the
 * activity.
 */
package com.k7k7.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class AppPermissionUtil
{
    private static Activity thisActivity = null;
    private static final Map<String, Boolean> grantedPermissions = new HashMap<>();

    public static void init(Activity _activity)
    {
        thisActivity = _activity;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Stopping at the shorter array keeps mismatched lengths from indexing past either one; a
        // name that repeats keeps its last result.
        for ( int i = 0; i < permissions.length && i < grantResults.length; i++ )
        {
            grantedPermissions.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
