/*
 * List row model for a recording period: a time value, the text shown for it and whether it is
 * selected. Its id for list diffing is itemId, which both constructors set equal to time. So two
 * items with the same time share an id even if their text or selection differ. equals and hashCode
 * compare time, periodText and selected.
 */
package app.video.clip.record;

import app.common.adapter.Identifiable;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingTimeListItem implements Identifiable {

    public final String periodText;

    public final boolean selected;

    @Override
    public Object getId() {
        // Returns the long itemId boxed as an Object.
        return itemId;
    }

    public RecordingTimeListItem(long time, String periodText, boolean selected) {
        Intrinsics.checkNotNullParameter(periodText, "periodText");
        this.time = time;
        this.periodText = periodText;
        this.selected = selected;
        this.itemId = time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecordingTimeListItem) {
                RecordingTimeListItem other = (RecordingTimeListItem) obj;
                if (this.time == other.time && Intrinsics.areEqual(this.periodText, other.periodText) && this.selected == other.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: time 5 with selected true gives (5 * 31 + periodText.hashCode()) * 31 + 1.
        int timeHash = Long.hashCode(this.time);
        int result = timeHash * 31;
        String text = this.periodText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;

        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RecordingTimeListItem(time=" + this.time + ", periodText=" + this.periodText + ", isSelected=" + this.selected + ")";
    }

    public final long time;
    public final long itemId;

    // Bit 4 of defaults makes selected fall back to false.
    public RecordingTimeListItem(long time, String periodText, boolean selected, int defaults) {
        Intrinsics.checkNotNullParameter(periodText, "periodText");
        // Example: defaults 4 with selected true still stores false; any other bits leave selected
        // as passed.
        selected = (defaults & 4) != 0 ? false : selected;
        this.time = time;
        this.periodText = periodText;
        this.selected = selected;
        this.itemId = time;
    }


}
