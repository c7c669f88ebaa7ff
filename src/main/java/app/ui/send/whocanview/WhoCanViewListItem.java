package app.ui.send.whocanview;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable row model for the who-can-view list: int id and subtitle, a non-null String key, and a
 * selected flag. getId boxes id for Identifiable. equals and hashCode cover all four fields, so
 * two rows with the same id but different selection compare unequal.
 */
public final class WhoCanViewListItem implements Identifiable<Integer> {
    public final int id;
    public final String key;
    public final boolean selected;
    public final int subtitle;

    // Bit 8 of the mask means isSelected takes its default (false).
    public WhoCanViewListItem(int id, int subtitle, String key, boolean isSelected, int mask) {
        // Example: isSelected true with mask 8 stores false, while with mask 0 it stores true. No
        // other mask bit is read.
        this(id, subtitle, key, (mask & 8) != 0 ? false : isSelected);
    }

    public WhoCanViewListItem(int id, int subtitle, String key, boolean isSelected) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.id = id;
        this.subtitle = subtitle;
        this.key = key;
        this.selected = isSelected;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WhoCanViewListItem) && getId().intValue() == ((WhoCanViewListItem) obj).getId().intValue() && this.subtitle == ((WhoCanViewListItem) obj).subtitle && Intrinsics.areEqual(this.key, ((WhoCanViewListItem) obj).key) && this.selected == ((WhoCanViewListItem) obj).selected;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // TextHelper.hashIntScaled mixes subtitle into the id hash, which is already multiplied by
        // 31. key and selected are then folded in with the same multiplier, and selected adds 1 or
        // 0.
        int hash = TextHelper.hashIntScaled(this.subtitle, Integer.hashCode(getId().intValue()) * 31, 31);
        String key = this.key;
        int result = (hash + (key != null ? key.hashCode() : 0)) * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = TextHelper.newBuilderWithString("WhoCanViewListItem(id=");
        sb.append(getId());
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", isSelected=");
        return TextHelper.appendBooleanAndString(sb, this.selected, ")");
    }
}
