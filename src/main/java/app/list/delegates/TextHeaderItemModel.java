/*
 * Value object for a header row made of an id and a styled SpannedString, with equality, hashing
 * and a debug string built from both fields.
 */
package app.list.delegates;

import android.text.SpannedString;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model for displaying a span of text.
 */
public final class TextHeaderItemModel implements ListItem {
    public final long itemId;
    public final SpannedString headerText;

    public TextHeaderItemModel(long itemId, SpannedString headerText) {
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        this.itemId = itemId;
        this.headerText = headerText;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.itemId);
        SpannedString spannedString = this.headerText;
        // Combines the id and the text hash with multiplier 31: id 3 with text hash 10 gives
        // 3*31+10 = 103. Hashing and equality of the text come from SpannedString itself.
        return (result * 31) + (spannedString != null ? spannedString.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = TextHelper.newBuilderWithString("TextHeaderItemModel(id=");
        sb.append(this.itemId);
        sb.append(", headerText=");
        // The cast selects append(Object), which appends the text's toString, so the debug output
        // has no spans.
        sb.append((Object) this.headerText);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TextHeaderItemModel) || this.itemId != ((TextHeaderItemModel) obj).itemId || !Intrinsics.areEqual(this.headerText, ((TextHeaderItemModel) obj).headerText)) {
                return false;
            }
        }
        return true;
    }
}
