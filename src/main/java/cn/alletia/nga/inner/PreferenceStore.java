/*
 * Keeps the application context and reads or writes typed values in private SharedPreferences
 * files, one file per space name. init must run first; before that, every accessor throws
 * NullPointerException on the null context.
 */
package cn.alletia.nga.inner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceStore {
    private static Context context;

    public static void init(Context appContext) {
        // Only the application context is kept, so this static field never holds on to an
        // Activity.
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences space(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String space, String key, boolean defValue) { return space(space).getBoolean(key, defValue); }
    /**
     * apply updates memory at once and writes to disk later, so a read that follows sees the new
     * value, but a process crash may lose it.
     */
    public static void putBoolean(String space, String key, boolean value) { space(space).edit().putBoolean(key, value).apply(); }
    public static int getInt(String space, String key, int defValue) { return space(space).getInt(key, defValue); }
    public static void putInt(String space, String key, int value) { space(space).edit().putInt(key, value).apply(); }
    public static long getLong(String space, String key, long defValue) { return space(space).getLong(key, defValue); }
    public static void putLong(String space, String key, long value) { space(space).edit().putLong(key, value).apply(); }
    public static void putString(String space, String key, String value) { space(space).edit().putString(key, value).apply(); }
    public static Map<String, ?> getAll(String space) { return space(space).getAll(); }
}
