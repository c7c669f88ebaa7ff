package app.ui.util;

import android.widget.TextView;

import s1.s.a.Function0;
import s1.s.b.Intrinsics;
import s1.t.ReadWriteProperty;
import s1.w.KProperty;

/**
 * Reads and writes go straight to the TextView from the provider. Nothing is cached.
 */
public final class TextViewProperty implements ReadWriteProperty<Object, CharSequence> {

    public final Function0<TextView> textViewProvider;

    public TextViewProperty(Function0<? extends TextView> function0) {
        Intrinsics.e(function0, "textViewProvider");
        this.textViewProvider = (Function0<TextView>) function0;
    }

    @Override
    public CharSequence getValue(Object obj, KProperty<?> property) {
        Intrinsics.e(property, "property");
        // Returns the view's current text, not a copy taken at assignment.
        CharSequence text = this.textViewProvider.invoke().getText();
        Intrinsics.d(text, "textViewProvider().text");
        return text;
    }

    @Override
    public void setValue(Object obj, KProperty<?> property, CharSequence charSequence) {
        Intrinsics.e(property, "property");
        Intrinsics.e(charSequence, "value");
        this.textViewProvider.invoke().setText(charSequence);
    }
}
