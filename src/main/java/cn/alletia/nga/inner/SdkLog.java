/*
 * Forwards debug messages unchanged to Android's Log.d.
 */
package cn.alletia.nga.inner;

import android.util.Log;

public class SdkLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
