/*
 * Turns an epoch-millisecond time into text relative to now, using ICU's RelativeDateTimeFormatter
 * for the given locale. The unit depends on the gap: seconds under a minute, minutes under an
 * hour, hours under a day, and calendar days under a week. Beyond that it shows whole weeks up to
 * three, then an absolute day and month, with the year added when it differs from now's. Dates are
 * read in the system default zone. Absolute-date patterns are built lazily and cached in the two
 * static maps, and a time at or after now gives the locale's word for now.
 */
package app.animation;

import android.icu.text.RelativeDateTimeFormatter;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class RelativeTimeFormatter {
   public static final RelativeTimeFormatter INSTANCE = new RelativeTimeFormatter();
   public static final HashMap<String, DateTimeFormatter> sameYearFormatters = new HashMap<>();
   public static final HashMap<String, DateTimeFormatter> otherYearFormatters = new HashMap<>();

   /** The time relative to now. */
   public static String formatRelative(Locale locale, long time) {
      // Passing 0 with mask 4 makes formatRelativeDefault replace now with
      // System.currentTimeMillis().
      return formatRelativeDefault(INSTANCE, locale, time, 0L, 4);
   }

   // Bit 4 of defaults makes "now" the current time.
   public static String formatRelativeDefault(RelativeTimeFormatter instance, Locale locale, long time, long now, int defaults) {
      if ((defaults & 4) != 0) {
         now = System.currentTimeMillis();
      }

      RelativeDateTimeFormatter formatter = RelativeDateTimeFormatter.getInstance(locale);
      // This is only used when now is later than time, so here it equals the elapsed gap.
      long timeDelta = Math.abs(now - time);
      ZonedDateTime zonedDateTo = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault());
      ZonedDateTime zonedDateNow = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault());
      String result;
      if (now > time) {
         RelativeDateTimeFormatter.Direction direction;
         RelativeDateTimeFormatter.RelativeUnit unit;
         if (timeDelta < 60000L) {
            // Counts are truncated: a 59,999 ms gap gives 59 seconds, and a 125,000 ms gap in the
            // next branch gives 2 minutes.
            double quantity = (double)((int)(timeDelta / 1000L));
            unit = RelativeDateTimeFormatter.RelativeUnit.SECONDS;
            direction = RelativeDateTimeFormatter.Direction.LAST;
            result = formatter.format(quantity, direction, unit);
         } else if (timeDelta < 3600000L) {
            double quantity = (double)((int)(timeDelta / 60000L));
            unit = RelativeDateTimeFormatter.RelativeUnit.MINUTES;
            direction = RelativeDateTimeFormatter.Direction.LAST;
            result = formatter.format(quantity, direction, unit);
         } else if (timeDelta < 86400000L) {
            // A gap of 23 h 59 min still shows as 23 hours, and from 24 h on, calendar days take
            // over.
            double quantity = (double)((int)(timeDelta / 3600000L));
            unit = RelativeDateTimeFormatter.RelativeUnit.HOURS;
            direction = RelativeDateTimeFormatter.Direction.LAST;
            result = formatter.format(quantity, direction, unit);
         } else if (timeDelta < 604800000L) {
            // This counts midnight-to-midnight dates, not 24-hour blocks. A time of 22:00 on one
            // day seen at 08:00 two days later is a 34-hour gap but a daysDiff of 2.
            int daysDiff = (int)ChronoUnit.DAYS.between(zonedDateTo.toLocalDate().atStartOfDay(), zonedDateNow.toLocalDate().atStartOfDay());
            if (daysDiff != 0) {
               if (daysDiff != 1) {
                  String dayBeforeYesterday = null;
                  if (daysDiff == 2) {
                     dayBeforeYesterday = formatter.format(RelativeDateTimeFormatter.Direction.LAST_2, RelativeDateTimeFormatter.AbsoluteUnit.DAY);
                     // Blank text falls back to the day count below.
                     if (dayBeforeYesterday != null && StringsKt.isBlank(dayBeforeYesterday)) {
                        dayBeforeYesterday = null;
                     }
                  }

                  if (dayBeforeYesterday != null) {
                     result = dayBeforeYesterday;
                  } else {
                     unit = RelativeDateTimeFormatter.RelativeUnit.DAYS;
                     direction = RelativeDateTimeFormatter.Direction.LAST;
                     result = formatter.format((double)daysDiff, direction, unit);
                  }
               } else {
                  direction = RelativeDateTimeFormatter.Direction.LAST;
                  // A one-day calendar difference uses the locale's word for the previous day
                  // rather than a count.
                  result = formatter.format(direction, RelativeDateTimeFormatter.AbsoluteUnit.DAY);
               }
            } else {
               direction = RelativeDateTimeFormatter.Direction.THIS;
               // A zero calendar-day difference, despite a gap of at least 24 hours, formats as
               // the current day.
               result = formatter.format(direction, RelativeDateTimeFormatter.AbsoluteUnit.DAY);
            }
         } else {
            // This counts whole weeks between the two zoned times. Three or fewer print as a
            // number of weeks, and four or more switch to an absolute date.
            long weekDiff = ChronoUnit.WEEKS.between(zonedDateTo, zonedDateNow);
            if (weekDiff > 3L) {
               DateTimeFormatter formatter1;
               HashMap<String, DateTimeFormatter> formatters;
               if (zonedDateTo.getYear() == zonedDateNow.getYear()) {
                  formatters = sameYearFormatters;
                  // The cache key is the language alone, so locales such as en-US and en-GB share
                  // whichever formatter was built first.
                  formatter1 = formatters.get(locale.getLanguage());
                  if (formatter1 == null) {
                     formatter1 = DateTimeFormatter.ofPattern("d MMM", locale);
                     formatters.put(locale.getLanguage(), formatter1);
                  }
               } else {
                  formatters = otherYearFormatters;
                  formatter1 = formatters.get(locale.getLanguage());
                  if (formatter1 == null) {
                     formatter1 = DateTimeFormatter.ofPattern("d MMM yyyy", locale);
                     formatters.put(locale.getLanguage(), formatter1);
                  }
               }

               // The result is the day and the locale's abbreviated month name, plus the
               // four-digit year in the other-year case.
               result = zonedDateTo.format(formatter1);
            } else {
               unit = RelativeDateTimeFormatter.RelativeUnit.WEEKS;
               direction = RelativeDateTimeFormatter.Direction.LAST;
               result = formatter.format((double)weekDiff, direction, unit);
            }
         }
      } else {
         // Reached whenever time equals or follows now, so future times are never counted forward.
         result = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.NOW);
      }

      return result;
   }
}
