/*
 * Reads the device IMEI through TelephonyManager.getDeviceId, which needs the phone-state
 * permission and may return null.
 */
package com.norbelix.carshop.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AppUtil {
    // 获取设备IMEI
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
}
