package app.video.surprise.send;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * A prize category entry, identified by its int id and exposed boxed through getId().
 */
public final class PrizeGroup implements Identifiable<Integer> {
    public final int id;
    public final boolean isSelected;
    public final String name;

    public PrizeGroup(int id, String name, boolean isSelected) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Mask bit 1 keeps this group's id and bit 4 keeps its isSelected; without those bits the
     * passed values are used. For example, mask 4 ignores the isSelected argument.
     */
    public static PrizeGroup copy$default(PrizeGroup prizeGroup, int id, String name, boolean isSelected, int mask) {
        if ((mask & 1) != 0) {
            id = prizeGroup.getId().intValue();
        }
        String newName;
        if ((mask & 2) != 0) {
            newName = prizeGroup.name;
        } else {
            newName = null;
        }
        boolean selected = (mask & 4) != 0 ? prizeGroup.isSelected : isSelected;
        Intrinsics.checkNotNullParameter(newName, "name");
        return new PrizeGroup(id, newName, selected);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrizeGroup) {
                PrizeGroup prizeGroup = (PrizeGroup) other;
                // All three fields are compared, so toggling isSelected makes the entry unequal
                // even with the same id.
                if (getId().intValue() != prizeGroup.getId().intValue() || !Intrinsics.areEqual(this.name, prizeGroup.name) || this.isSelected != prizeGroup.isSelected) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 1, name "a" and selected true give ((1*31) + 97)*31 + 1 = 3969.
        int intValue = Integer.hashCode(getId().intValue());
        String name = this.name;
        int hashCode = (((intValue * 31) + (name != null ? name.hashCode() : 0)) * 31) + (this.isSelected ? 1 : 0);
        return hashCode;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(this.id);
    }

    @Override
    public String toString() {
        StringBuilder newBuilderWithString = TextHelper.newBuilderWithString("PrizeGroup(id=");
        newBuilderWithString.append(getId());
        newBuilderWithString.append(", name=");
        newBuilderWithString.append(this.name);
        newBuilderWithString.append(", isSelected=");
        return TextHelper.appendBooleanAndString(newBuilderWithString, this.isSelected, ")");
    }
}
