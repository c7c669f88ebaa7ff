/*
 * Declares formatting of a time value in a given ICU time zone into text.
 */
package app.time.format;

import android.icu.util.TimeZone;

public interface TimeFormatter {
    String format(long time, TimeZone timeZone);
}
