/*
 * Immutable row model for one font option. Its id is the font id, so the list matches rows by
 * font, while equals also compares the name resource and the selection flag.
 */
package app.textedit.widgets;

import app.common.adapter.Identifiable;

public final class FontListItem implements Identifiable {
    public final int fontId;
    public final int nameResId;
    public final boolean isSelected;
    public final int id;

    // Bit 4 of defaultsMask makes isSelected fall back to false
    public FontListItem(int fontId, int nameResId, boolean isSelected, int defaultsMask) {
        // Only the value 4 is tested and other bits are ignored: a mask of 4 or 5 forces false,
        // while 0 or 3 keeps the given value.
        boolean selected = (defaultsMask & 4) != 0 ? false : isSelected;
        this.fontId = fontId;
        this.nameResId = nameResId;
        this.isSelected = selected;
        id = fontId;
    }

    @Override
    public Object getId() {
        return id;
    }

    /**
     * Plain constructor that keeps isSelected exactly as given.
     */
    public FontListItem(int fontId, int nameResId, boolean isSelected) {
        this.fontId = fontId;
        this.nameResId = nameResId;
        this.isSelected = isSelected;
        id = fontId;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FontListItem) {
                FontListItem fontListItem = (FontListItem)o;
                if (this.fontId == fontListItem.fontId && this.nameResId == fontListItem.nameResId && this.isSelected == fontListItem.isSelected) {
                    return true;
                }
            }

            return false;
        }
        else {
            return true;
        }
    }

    public int hashCode() {
        // Integer.hashCode(fontId) is fontId itself, so the hash is (fontId*31 + nameResId)*31 +
        // (isSelected ? 1 : 0). For example, fontId 1, nameResId 2 and selected give 33*31 + 1 =
        // 1024.
        int result = (Integer.hashCode(this.fontId) * 31 + this.nameResId) * 31;

        return result + (this.isSelected ? 1 : 0);
    }

    public String toString() {
        return "FontListItem(fontId=" + this.fontId + ", nameResId=" + this.nameResId + ", isSelected=" + this.isSelected + ")";
    }
}
