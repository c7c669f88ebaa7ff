package app.ui.drawing;

import java.util.Date;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value pair of an int tab name and a nullable date.
 */
public final class DailyDrawingTabData {
    public final Date dateTime;
    public final int tabName;

    // Copies the data; bits 1 and 2 of the mask keep the source's tab name and date
    public static DailyDrawingTabData copy(DailyDrawingTabData data, int tabName, Date dateTime, int mask) {
        // Mask 3 gives a copy equal to the source whatever the arguments are. Mask 0 uses only the
        // arguments.
        if ((mask & 1) != 0) {
            tabName = data.tabName;
        }
        if ((mask & 2) != 0) {
            dateTime = data.dateTime;
        }
        return new DailyDrawingTabData(tabName, dateTime);
    }

    public DailyDrawingTabData(int tabName, Date dateTime) {
        this.tabName = tabName;
        this.dateTime = dateTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyDrawingTabData)) {
            return false;
        }
        DailyDrawingTabData dailyDrawingTabData = (DailyDrawingTabData) obj;
        // Dates are compared null-safely with equals.
        return this.tabName == dailyDrawingTabData.tabName && Intrinsics.areEqual(this.dateTime, dailyDrawingTabData.dateTime);
    }

    @Override
    public int hashCode() {
        // Hash is 31 * tabName + hash(date), with a null date counting as 0, so tab 2 with no date
        // gives 62.
        int result = this.tabName * 31;
        Date date = this.dateTime;
        return result + (date != null ? date.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newStringBuilder("DailyDrawingTabData(tabName=");
        builder.append(this.tabName);
        builder.append(", dateTime=");
        builder.append(this.dateTime);
        builder.append(")");
        return builder.toString();
    }
}
