/*
 * Reads and writes strings in one private preferences file named by NAME. putString uses apply, so
 * the in-memory value changes at once while the write to disk happens asynchronously.
 */
package com.norbelix.carshop.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {
    private static final String NAME = "carshop";

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    // 不存在时返回null
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
