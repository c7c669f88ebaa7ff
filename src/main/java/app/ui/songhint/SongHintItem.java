/*
 * Value object for a song hint with a name and an id. Two hints are equal only when both fields
 * match, and getId exposes the id as the item's identity for list comparison.
 */
package app.ui.songhint;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SongHintItem implements Identifiable {
    public final String id;
    public final String name;

    /**
     * For example, ("Intro", null, 2) gets the id "Intro", while ("Intro", "x", 0) keeps "x"; with
     * mask 0 a null id stays null.
     */
    public SongHintItem(String name, String id, int mask) {
        // With bit 2 of the mask set, the id defaults to the name
        String resolvedId;
        if ((mask & 2) != 0) {
            resolvedId = name;
        } else {
            // Without bit 2 the given id is kept as this item's identity.
            resolvedId = id;
        }
        this.name = name;
        this.id = resolvedId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongHintItem)) {
            return false;
        }
        SongHintItem songHintItem = (SongHintItem) obj;
        // Both fields are compared with null allowed, so two hints whose name and id are both null
        // are equal.
        return Intrinsics.areEqual(this.name, songHintItem.name) && Intrinsics.areEqual(this.id, songHintItem.id);
    }

    @Override
    public Object getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // A null name or id adds 0 to the hash, which keeps the hash consistent with the
        // null-tolerant equals.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String id = this.id;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextHelper.newStringBuilder("SongHintItem(name=");
        builder.append(this.name);
        builder.append(", id=");
        return TextHelper.appendStringAndClose(builder, this.id, ")");
    }
}
