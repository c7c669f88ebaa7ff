/*
 * Mutable holder for the state of a text being edited: alignment, background, font id, color id
 * and the text itself. The fields are public and non-final, so they can be changed in place.
 * equals, hashCode and toString all cover the same five fields.
 */
package app.textedit.widgets;

import com.quaralio.consumer.ui.video.preview.text_edit.TextAlign;
import com.quaralio.consumer.ui.video.preview.text_edit.TextBackground;

import kotlin.jvm.internal.Intrinsics;

public final class EditableStyles {
    public TextAlign textAlign;
    public TextBackground textBackground;
    public int fontId;
    public String colorId;
    public String text;

    public EditableStyles(
            TextAlign textAlign,
            TextBackground textBackground,
            int fontId,
            String colorId,
            String text
    ) {
        // Nulls are rejected only here; later assignments to the public fields skip these checks,
        // which is why hashCode still guards each reference against null.
        Intrinsics.checkNotNullParameter(textAlign, "textAlign");
        Intrinsics.checkNotNullParameter(textBackground, "textBackground");
        Intrinsics.checkNotNullParameter(colorId, "colorId");
        Intrinsics.checkNotNullParameter(text, "text");

        this.textAlign = textAlign;
        this.textBackground = textBackground;
        this.fontId = fontId;
        this.colorId = colorId;
        this.text = text;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditableStyles) {
                EditableStyles editableStyles = (EditableStyles)o;
                // Each of the five fields must match. Because they are mutable, two instances that
                // are equal now can stop being equal after any assignment.
                if (Intrinsics.areEqual(this.textAlign, editableStyles.textAlign) && Intrinsics.areEqual(this.textBackground, editableStyles.textBackground) && this.fontId == editableStyles.fontId && Intrinsics.areEqual(this.colorId, editableStyles.colorId) && Intrinsics.areEqual(this.text, editableStyles.text)) {
                    return true;
                }
            }

            return false;
        }
        else {
            return true;
        }
    }

    /**
     * The fields are folded in order with multiplier 31, giving (((a*31 + b)*31 + fontId)*31 +
     * c)*31 + t, where each letter is a field's hash. With every hash and fontId equal to 1 the
     * result is 954305, and overflow simply wraps. The value changes whenever a field is
     * reassigned.
     */
    public int hashCode() {
        TextAlign align = this.textAlign;
        int result = (align != null ? align.hashCode() : 0) * 31;
        TextBackground background = this.textBackground;
        result = (result + (background != null ? background.hashCode() : 0)) * 31 + this.fontId;
        String value = this.colorId;
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.text;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "EditableStyles(textAlign=" + this.textAlign + ", textBackground=" + this.textBackground + ", fontId=" + this.fontId + ", colorId=" + this.colorId + ", text=" + this.text + ")";
    }
}
