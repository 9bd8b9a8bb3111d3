package com.calnedex.prankcollection;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests.
 */
public class PermissionUtils {

    /**
     * Asks, in one request with the given code, for those permissions that are not yet granted;
     * asks nothing when all are.
     */
    public static void checkPermissionArray(Activity activity, String[] permissions, int requestCode) {
        // Granted permissions are left out, so the result callback lists only those actually asked
        // for.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all are granted or the array is empty, nothing is requested and no result callback
        // arrives.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
