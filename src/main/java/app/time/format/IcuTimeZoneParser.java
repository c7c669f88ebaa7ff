package app.time.format;

import android.icu.text.TimeZoneFormat;
import android.icu.util.TimeZone;

import java.text.ParsePosition;
import java.util.Locale;

import kotlin.text.StringsKt__IndentKt;

import s1.s.b.o;

public final class IcuTimeZoneParser implements TimeZoneParser {

    /**
     * The formatter keeps the default locale from construction time, so a later locale change does
     * not affect parsing.
     */
    public final TimeZoneFormat formatter = TimeZoneFormat.getInstance(Locale.getDefault());

    @Override
    public TimeZone parse(String timeZoneStr) {
        o.e(timeZoneStr, "timeZoneStr");
        // the zone name starts after the first space
        int splitIndex = StringsKt__IndentKt.s(timeZoneStr, " ", 0, false, 6);
        TimeZone parse = formatter.parse(timeZoneStr, new ParsePosition(splitIndex + 1));
        o.d(parse, "formatter.parse(timeZone…Position(splitIndex + 1))");
        return parse;
    }
}
