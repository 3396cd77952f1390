/*
 * Debug logging helpers; the Context overload uses the caller's simple class name, such as
 * MainActivity, as the tag.
 */
package com.norbelix.carshop.util;

import android.content.Context;
import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    // 以页面类名为标签
    public static void d(Context context, String msg) {
        Log.d(context.getClass().getSimpleName(), msg);
    }
}
