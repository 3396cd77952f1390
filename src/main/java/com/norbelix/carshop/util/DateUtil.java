/*
 * Formats an epoch-millisecond time with the given pattern, using the default locale and time
 * zone.
 */
package com.norbelix.carshop.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format).format(new Date(milliseconds));
    }
}
