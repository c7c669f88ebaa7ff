/*
 * Parses the time zone part of a string that follows its first space, using an ICU formatter for
 * the default locale.
 */
package app.time.format;

import android.icu.text.TimeZoneFormat;
import android.icu.util.TimeZone;

import java.text.ParsePosition;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IcuTimeZoneParser implements TimeZoneParser {

    /**
     * The formatter is built once per instance for the locale that is default at that moment.
     */
    public final TimeZoneFormat formatter = TimeZoneFormat.getInstance(Locale.getDefault());

    @Override
    public TimeZone parse(String timeZoneStr) {
        Intrinsics.checkNotNullParameter(timeZoneStr, "timeZoneStr");
        // the zone name starts after the first space
        int splitIndex = StringsKt.indexOf(timeZoneStr, " ", 0, false);
        // With no space, indexOf returns -1 and parsing starts at position 0, reading the whole
        // string.
        TimeZone parse = formatter.parse(timeZoneStr, new ParsePosition(splitIndex + 1));
        // ICU returns null for text it cannot parse, which this check turns into a
        // NullPointerException.
        Intrinsics.checkNotNullExpressionValue(parse, "formatter.parse(timeZone…Position(splitIndex + 1))");
        return parse;
    }
}
