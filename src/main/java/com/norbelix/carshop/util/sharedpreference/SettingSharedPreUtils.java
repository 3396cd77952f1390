/*
 * Stores the guide-seen flag as a boolean under Constants.OPENGUIDE in the same preferences file
 * SharedUtil uses; the caller chooses the default returned before any value is saved.
 */
package com.norbelix.carshop.util.sharedpreference;

import android.content.Context;

import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.util.SharedUtil;

public class SettingSharedPreUtils {
    // 是否已看过引导页
    public static boolean getGuideState(Context context, boolean defValue) {
        return SharedUtil.getPreferences(context).getBoolean(Constants.OPENGUIDE, defValue);
    }

    public static void setGuideState(Context context, boolean state) {
        SharedUtil.getPreferences(context).edit().putBoolean(Constants.OPENGUIDE, state).apply();
    }
}
