/*
 * Holds one prize a user owns as an immutable list row, with a selected flag for highlighting. The
 * constructor also builds a PrizeSource from the nominator name and the nominated-for text.
 * equals, hashCode and toString all cover the nine constructor fields and leave out that derived
 * PrizeSource. copy$default builds a changed copy by choosing each field from the source item or
 * from its own arguments according to a bit mask.
 */
package app.dorvora.map;

import app.list.delegates.ListItem;

import app.model2.PrizeSource;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DorvoRaUserPrizeItem implements ListItem {

    public final long id;
    public final String name;
    public final String nominatorFullName;
    public final String nominatorImageSrc;
    public final String nominatedFor;
    public final String imageUrl;
    public final long createdAt;
    public final boolean isSticker;
    /**
     * Derived in the constructor from nominatorFullName and nominatedFor; it is not a constructor
     * argument and is never compared in equals or hashed.
     */
    public final PrizeSource nominationInfo;

    /**
     * Part of equality, so a copy that differs only in selected compares unequal to the original.
     */
    public final boolean selected;

    public DorvoRaUserPrizeItem(long id, @NotNull String name, String nominatorFullName, String nominatorImageSrc, String nominatedFor, @NotNull String imageUrl, long createdAt, boolean isSticker, boolean selected) {
        this.id = id;
        this.name = name;
        this.nominatorFullName = nominatorFullName;
        this.nominatorImageSrc = nominatorImageSrc;
        this.nominatedFor = nominatedFor;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
        this.isSticker = isSticker;
        this.selected = selected;

        // Built last, from arguments already stored; the nominator fields are not null-checked, so
        // nulls pass straight into PrizeSource.
        this.nominationInfo = new PrizeSource(nominatorFullName, nominatedFor);
    }

    public boolean equals(@Nullable Object object) {
        if (this != object) {
            Class<?> objectClass = object != null ? object.getClass() : null;
            // Compares exact runtime classes, so null or any other type gives false before any
            // cast happens.
            if (!Objects.equals(DorvoRaUserPrizeItem.class, objectClass)) {
                return false;
            } else {
                object = (DorvoRaUserPrizeItem)object;
                // Fields are checked in declaration order and the first mismatch returns false;
                // strings go through Objects.equals, so two nulls count as equal.
                if (id != ((DorvoRaUserPrizeItem)object).id) {
                    return false;
                } else if (!Objects.equals(name, ((DorvoRaUserPrizeItem)object).name)) {
                    return false;
                } else if (!Objects.equals(nominatorFullName, ((DorvoRaUserPrizeItem)object).nominatorFullName)) {
                    return false;
                } else if (!Objects.equals(nominatorImageSrc, ((DorvoRaUserPrizeItem)object).nominatorImageSrc)) {
                    return false;
                } else if (!Objects.equals(nominatedFor, ((DorvoRaUserPrizeItem)object).nominatedFor)) {
                    return false;
                } else if (!Objects.equals(imageUrl, ((DorvoRaUserPrizeItem)object).imageUrl)) {
                    return false;
                } else if (createdAt != ((DorvoRaUserPrizeItem)object).createdAt) {
                    return false;
                } else if (isSticker != ((DorvoRaUserPrizeItem)object).isSticker) {
                    return false;
                } else {
                    return selected == ((DorvoRaUserPrizeItem)object).selected;
                }
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields in the same order as equals: add the field's hash, then multiply by 31,
        // with the last field, selected, added without a multiply. Null strings add 0 and booleans
        // add 1 or 0; int overflow simply wraps, which hashCode allows.
        int result = Long.hashCode(id) * 31;
        String value = name;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = nominatorFullName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = nominatorImageSrc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = nominatedFor;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = imageUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        result = (result + Long.hashCode(createdAt)) * 31;
        result = (result + (isSticker ? 1 : 0)) * 31;
        return result + (selected ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DorvoRaUserPrizeItem(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", nominatorFullName=");
        sb.append(nominatorFullName);
        sb.append(", nominatorImageSrc=");
        sb.append(nominatorImageSrc);
        sb.append(", nominatedFor=");
        sb.append(nominatedFor);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", isSticker=");
        sb.append(isSticker);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }

    // Fields whose mask bit is clear take the passed argument.
    public static DorvoRaUserPrizeItem copy$default(DorvoRaUserPrizeItem item, long id, String name, String nominatorFullName, String nominatorImageSrc, String nominatedFor, String imageUrl, long createdAt, boolean isSticker, boolean selected, int mask) {
        // Mask bits run 1, 2, 4 and so on up to 256, in constructor argument order from id to
        // selected.
        if ((mask & 1) != 0) {
            id = item.id;
        }

        // For example, mask 2 | 256 = 258 takes name and selected from item and every other field
        // from the arguments, while mask 511 sets all nine bits and reproduces item field for
        // field.
        String copiedName = (mask & 2) != 0 ? item.name : name;
        String copiedNominatorFullName = (mask & 4) != 0 ? item.nominatorFullName : nominatorFullName;
        String copiedNominatorImageSrc = (mask & 8) != 0 ? item.nominatorImageSrc : nominatorImageSrc;
        String copiedNominatedFor = (mask & 16) != 0 ? item.nominatedFor : nominatedFor;
        imageUrl = (mask & 32) != 0 ? item.imageUrl : imageUrl;
        // Like the strings, id, createdAt, isSticker and selected take the passed argument when
        // their bit is clear.
        long copiedCreatedAt = (mask & 64) != 0 ? item.createdAt : createdAt;
        boolean copiedIsSticker = (mask & 128) != 0 ? item.isSticker : isSticker;
        boolean copiedSelected = (mask & 256) != 0 ? item.selected : selected;
        Objects.requireNonNull(item);
        // The copy gets its own PrizeSource, derived by the constructor from the chosen nominator
        // fields.
        return new DorvoRaUserPrizeItem(id, copiedName, copiedNominatorFullName, copiedNominatorImageSrc, copiedNominatedFor, imageUrl, copiedCreatedAt, copiedIsSticker, copiedSelected);
    }
}
