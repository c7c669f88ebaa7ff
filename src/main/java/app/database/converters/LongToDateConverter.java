/*
 * Turns epoch milliseconds into a Date and passes null through unchanged.
 */
package app.database.converters;

import java.util.Date;

public final class LongToDateConverter {

    public final Date toDate(Long l) {
        return l != null ? new Date(l.longValue()) : null;
    }
}
