/*
 * Color picker entry holding a color string and whether that color is selected. Its id is the
 * color string itself, so entries for the same color share an id. equals and hashCode also include
 * isSelected, so toggling the selection changes the entry's content but not its identity.
 */
package app.preview.textedit;

import app.dialog.confirm.IdentifiableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ColorListItem implements IdentifiableItem {
    public final String color;
    public final String colorId;
    public final boolean isSelected;

    @Override
    public Object getId() {
        return colorId;
    }


    public ColorListItem(String color, boolean isSelected) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.isSelected = isSelected;
        this.colorId = color;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ColorListItem) &&
                    Intrinsics.areEqual(color, ((ColorListItem) other).color) &&
                    this.isSelected == ((ColorListItem) other).isSelected;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a color hash of 2 with isSelected true gives 2*31+1 = 63.
        return (color != null ? color.hashCode() : 0) * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ColorListItem(color=" + color + ", isSelected=" + isSelected + ")";
    }
}
