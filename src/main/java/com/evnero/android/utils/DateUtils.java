/*
 * Formats the current time with a fixed pattern. A new SimpleDateFormat is built for each call, so
 * no formatter is shared between threads.
 */
package com.evnero.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The current time as text, such as "2026-12-16 09:30:00".
     */
    public static String getProcessTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
