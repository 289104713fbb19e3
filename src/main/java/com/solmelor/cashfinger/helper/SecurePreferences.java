/*
 * Static helpers that read and write typed values in one private SharedPreferences file, so every
 * screen sees the same keys whichever Context it passes. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.solmelor.cashfinger.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session and coin figures, kept in one app-private preferences file.
 */
public class SecurePreferences {
    private static final String FILE_NAME = "cashfinger_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void savePreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void savePreferences(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void savePreferences(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getStringPreference(Context context, String key) {
        // Absent keys read as "", 0 or false here and in the getters below, which is how a
        // signed-out user with no coins reads.
        return getPreferences(context).getString(key, "");
    }

    public static int getIntegerPreference(Context context, String key) {
        // A key that was saved with another type makes this getter throw ClassCastException
        // instead of returning 0.
        return getPreferences(context).getInt(key, 0);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }
}
