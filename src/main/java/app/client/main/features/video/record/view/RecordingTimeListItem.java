/*
 * Holds one entry of the recording-period list: a time, its display text and whether it is
 * selected. The time doubles as the IdentifiableItem id, while equals and hashCode compare all
 * three values. As a result, an item whose text or selection changes keeps the same id but is no
 * longer equal to its old self.
 */
package app.client.main.features.video.record.view;

import app.dialog.confirm.IdentifiableItem;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingTimeListItem implements IdentifiableItem {
    public final boolean selected;

    public final long time;

    public final long id;
    public final String periodText;



    /**
     * Only bit 4 of mask is read; every other bit is ignored. For example, mask 4 with selected
     * true stores false, while mask 0 keeps true.
     */
    public RecordingTimeListItem(long time, String periodText, boolean selected, int mask) {
        Intrinsics.checkNotNullParameter(periodText, "periodText");
        // A set bit 4 in mask leaves selected at its default, false.
        selected = (mask & 4) != 0 ? false : selected;

        this.time = time;
        this.periodText = periodText;
        this.selected = selected;
        // The id is copied from time, so two items with equal times share an id even if their text
        // or selection differ.
        this.id = this.time;
    }

    @Override
    public Object getId() {
        return this.id;
    }

    public RecordingTimeListItem(long time, String periodText, boolean selected) {
        Intrinsics.checkNotNullParameter(periodText, "periodText");
        this.time = time;
        this.periodText = periodText;
        this.selected = selected;
        this.id = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RecordingTimeListItem)) {
                return false;
            }
            RecordingTimeListItem recordingTimeListItem = (RecordingTimeListItem) other;
            // Time is compared by value, text with the null-tolerant Intrinsics.areEqual, and
            // selected directly; the identity case has already returned true above.
            if (!(this.time == recordingTimeListItem.time && Intrinsics.areEqual(this.periodText, recordingTimeListItem.periodText) && this.selected == recordingTimeListItem.selected)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long timeValue = this.time;
        int i = 0;
        int hashCode = Long.hashCode(timeValue) * 31;
        String periodText = this.periodText;
        if (periodText != null) {
            i = periodText.hashCode();
        }
        // Builds ((hash(time) * 31 + hash(periodText)) * 31) + (selected ? 1 : 0), so a selected
        // item's hash is exactly one more than an otherwise equal unselected item's.
        int result = (hashCode + i) * 31;
        boolean isSelected = this.selected;
        if (isSelected) {
            isSelected = true;
        }
        return result + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = TextHelper.newBuilderWithString("RecordingTimeListItem(time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", periodText=");
        stringBuilder.append(this.periodText);
        stringBuilder.append(", isSelected=");
        return TextHelper.appendBooleanAndString(stringBuilder, this.selected, ")");
    }
}
