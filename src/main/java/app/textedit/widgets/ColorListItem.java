/*
 * Immutable row model for one color choice. It holds the color string, a selection flag, and an id
 * equal to the color. The list can therefore match rows by color across updates, while equals also
 * compares the flag.
 */
package app.textedit.widgets;

import app.common.adapter.Identifiable;

import kotlin.jvm.internal.Intrinsics;

public final class ColorListItem implements Identifiable {
    public final String color;
    public final boolean isSelected;
    public final String id;

    @Override
    public Object getId() {
        return id;
    }

    public ColorListItem(String color, boolean isSelected) {
        Intrinsics.checkNotNullParameter(color, "color");

        this.color = color;
        this.isSelected = isSelected;
        // Because the id is the color, toggling isSelected keeps the same id, so the change shows
        // as new content in the same row.
        id = color;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ColorListItem) {
                ColorListItem colorListItem = (ColorListItem)o;
                if (Intrinsics.areEqual(this.color, colorListItem.color) && this.isSelected == colorListItem.isSelected) {
                    return true;
                }
                else {
                    return false;
                }
            }

            return false;
        }
        else {
            return true;
        }
    }

    public int hashCode() {
        String colorValue = this.color;
        // Only color and isSelected feed the hash, the same fields equals compares; id is left out
        // because it always equals color.
        int result = (colorValue != null ? colorValue.hashCode() : 0) * 31;

        return result + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        return "ColorListItem(color=" + this.color + ", isSelected=" + this.isSelected + ")";
    }
}
