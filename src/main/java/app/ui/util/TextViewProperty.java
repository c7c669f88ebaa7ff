package app.ui.util;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Reads and writes go straight to the TextView from the provider. Nothing is cached.
 */
public final class TextViewProperty implements ReadWriteProperty<Object, CharSequence> {

    public final Function0<TextView> textViewProvider;

    public TextViewProperty(Function0<? extends TextView> function0) {
        Intrinsics.checkNotNullParameter(function0, "textViewProvider");
        this.textViewProvider = (Function0<TextView>) function0;
    }

    @Override
    public CharSequence getValue(Object obj, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns the view's current text, not a copy taken at assignment.
        CharSequence text = this.textViewProvider.invoke().getText();
        Intrinsics.checkNotNullExpressionValue(text, "textViewProvider().text");
        return text;
    }

    @Override
    public void setValue(Object obj, KProperty<?> property, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(charSequence, "value");
        this.textViewProvider.invoke().setText(charSequence);
    }
}
