/*
 * Formats a Unix time in seconds as text, using a fixed SimpleDateFormat pattern in a given ICU
 * time zone.
 */
package app.time.format;

import android.icu.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PatternTimeFormatter implements TimeFormatter {

    public final String pattern;

    public PatternTimeFormatter(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        this.pattern = pattern;
    }

    @Override
    public String format(long time, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        // A new SimpleDateFormat is built on each call, so no instance of that thread-unsafe class
        // is shared, and the default locale is read each time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // The ICU zone is converted to a java.util zone by its ID, and an ID java.util does not
        // know falls back to GMT. The seconds are then scaled to milliseconds, so 90 becomes
        // 90000.
        simpleDateFormat.setTimeZone(java.util.TimeZone.getTimeZone(timeZone.getID()));
        // time is given in seconds
        String format = simpleDateFormat.format(Long.valueOf(time * 1000));
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(pattern…     .format(time * 1000)");
        return format;
    }
}
