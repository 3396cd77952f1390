/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package com.norbelix.carshop.util;

import android.widget.Toast;

import com.norbelix.carshop.app.BaseApplication;

public class ToastUtil {
    public static void showShort(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
