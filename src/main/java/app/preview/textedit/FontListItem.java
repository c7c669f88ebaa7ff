/*
 * Font picker entry holding a font id, a string resource for the font's name and a selection flag.
 * Its id equals fontId, and equals and hashCode compare all three fields, so selecting a font
 * changes the entry's content while keeping its identity.
 */
package app.preview.textedit;

import app.dialog.confirm.IdentifiableItem;

public final class FontListItem implements IdentifiableItem {
    public final int fontId;
    public final int nameResId;
    public final int itemId;
    public final boolean isSelected;

    // defaultsMask bit 4 means isSelected was not given and falls back to false
    public FontListItem(int fontId, int nameResId, boolean isSelected, int defaultsMask) {
        // Only the mask bit decides here. When it is set, the isSelected passed in is ignored:
        // mask 4 with true still gives false, while mask 0 keeps the given value.
        boolean selected = (defaultsMask & 4) != 0 ? false : isSelected;
        this.fontId = fontId;
        this.nameResId = nameResId;
        this.isSelected = selected;
        this.itemId = fontId;
    }

    public FontListItem(int fontId, int nameResId, boolean isSelected) {
        this.fontId = fontId;
        this.nameResId = nameResId;
        this.isSelected = isSelected;
        this.itemId = fontId;
    }


    @Override
    public Object getId() {
        return itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FontListItem) &&
                    fontId == ((FontListItem) other).fontId &&
                    nameResId == ((FontListItem) other).nameResId &&
                    isSelected == ((FontListItem) other).isSelected;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // For example, fontId 1, nameResId 2 and isSelected true give (31+2)*31+1 = 1024.
        int res = Integer.hashCode(fontId) * 31;
        res = res + nameResId;
        res = res * 31;
        res = res + (isSelected ? 1 : 0);
        return res;
    }

    @Override
    public String toString() {
        return "FontListItem(fontId=" + fontId + ", nameResId=" + nameResId + ", isSelected=" + isSelected + ")";
    }
}
