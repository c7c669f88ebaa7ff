/*
 * Declares parsing of a string into an ICU time zone.
 */
package app.time.format;

import android.icu.util.TimeZone;

public interface TimeZoneParser {
    TimeZone parse(String timeZoneStr);
}
