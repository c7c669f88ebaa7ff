/*
 * Mutable set of text styles: alignment, background, font id, color id and the text itself. All
 * fields are public and non-final, and equals, hashCode and toString read their current values, so
 * the hash changes whenever a field is reassigned. The constructor requires alignment, background,
 * color id and text to be non-null.
 */
package app.preview.textedit;

import com.quaralio.lite_android.ui.video.preview.text_edit.TextAlign;
import com.quaralio.lite_android.ui.video.preview.text_edit.TextBackground;

import kotlin.jvm.internal.Intrinsics;

public final class EditableStyles {

    public TextAlign textAlign;

    public TextBackground textBackground;

    public int fontId;
    public String colorId;
    public String text;

    public EditableStyles(TextAlign textAlign, TextBackground textBackground, int fontId, String colorId, String text) {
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


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof EditableStyles) &&
                    Intrinsics.areEqual(textAlign, ((EditableStyles) other).textAlign) &&
                    Intrinsics.areEqual(textBackground, ((EditableStyles) other).textBackground) &&
                    fontId == ((EditableStyles) other).fontId &&
                    Intrinsics.areEqual(colorId, ((EditableStyles) other).colorId) &&
                    Intrinsics.areEqual(text, ((EditableStyles) other).text);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as res*31 plus its hash, in declaration order, with null counted
        // as 0. For example, hashes 1 and 2, fontId 3, then hashes 4 and 5 give 33, 1026, 31810
        // and finally 986115.
        int res = textAlign != null ? textAlign.hashCode() : 0;
        res = res * 31;
        res += textBackground != null ? textBackground.hashCode() : 0;
        res = res * 31;
        res += fontId;
        res = res * 31;
        res += colorId != null ? colorId.hashCode() : 0;
        res = res * 31;
        res += text != null ? text.hashCode() : 0;
        return res;
    }

    @Override
    public String toString() {
        return "EditableStyles(textAlign=" + textAlign +
                ", textBackground=" + textBackground +
                ", fontId=" + fontId +
                ", colorId=" + colorId +
                ", text=" + text + ")";
    }

}
