/*
 * Value object for one editable text row. It holds an id, the current text and an options integer,
 * and builds equals, hashCode and the debug string from all three fields, so two models with the
 * same values compare equal.
 */
package app.list.delegates;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an editable text field.
 */
public final class EditTextItemModel implements ListItem {
    public final long itemId;
    /**
     * This is the only non-final field. Changing it changes equals and hashCode, so a model must
     * not be changed while it is a key in a hash-based collection.
     */
    public String editableText;
    public final int imeOptions;

    public EditTextItemModel(long itemId, String editableText, int imeOptions) {
        Intrinsics.checkNotNullParameter(editableText, "editableText");
        this.itemId = itemId;
        this.editableText = editableText;
        this.imeOptions = imeOptions;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31. For id 1, text "a" (hash 97) and options
        // 6, the result is (1*31+97)*31+6 = 3974.
        int result = Long.hashCode(this.itemId);
        String editableText = this.editableText;
        return (((result * 31) + (editableText != null ? editableText.hashCode() : 0)) * 31) + Integer.hashCode(this.imeOptions);
    }

    @Override
    public String toString() {
        StringBuilder sb = TextHelper.newBuilderWithString("EditTextItemModel(id=");
        sb.append(this.itemId);
        sb.append(", editableText=");
        sb.append(this.editableText);
        sb.append(", imeOptions=");
        return TextHelper.appendIntAndString(sb, this.imeOptions, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EditTextItemModel) || this.itemId != ((EditTextItemModel) obj).itemId || !Intrinsics.areEqual(this.editableText, ((EditTextItemModel) obj).editableText) || this.imeOptions != ((EditTextItemModel) obj).imeOptions) {
                return false;
            }
        }
        return true;
    }

}
