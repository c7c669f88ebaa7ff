/*
 * Read-write property delegate that stores nothing itself. Reads return the current text of the
 * TextView the provider returns, and writes set that view's text.
 */
package app.ui.util;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class TextViewProperty implements ReadWriteProperty<Object, CharSequence> {

    public final Function0<TextView> textViewProvider;

    public TextViewProperty(Function0<? extends TextView> textViewProvider) {
        Intrinsics.checkNotNullParameter(textViewProvider, "textViewProvider");
        this.textViewProvider = (Function0<TextView>) textViewProvider;
    }

    @Override
    public CharSequence getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The view is looked up again on every access, so the property follows whatever view the
        // provider currently returns.
        CharSequence text = this.textViewProvider.invoke().getText();
        Intrinsics.checkNotNullExpressionValue(text, "textViewProvider().text");
        return text;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, CharSequence value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null values are rejected before they reach the view.
        Intrinsics.checkNotNullParameter(value, "value");
        this.textViewProvider.invoke().setText(value);
    }
}
