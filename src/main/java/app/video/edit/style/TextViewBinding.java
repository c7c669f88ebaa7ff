/*
 * Delegated CharSequence property that reads and writes a TextView's text directly and holds no
 * value of its own. The provider is invoked on each get and set, so whatever view it returns at
 * that moment is used.
 */
package app.video.edit.style;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class TextViewBinding implements ReadWriteProperty<Object, CharSequence> {

    public final Function0<TextView> textViewProvider;

    public TextViewBinding(Function0<? extends TextView> textViewProvider) {
        Intrinsics.checkNotNullParameter(textViewProvider, "textViewProvider");
        this.textViewProvider = (Function0<TextView>) textViewProvider;
    }

    @Override
    public CharSequence getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        CharSequence text = textViewProvider.invoke().getText();
        // Throws if the view reports null text, so callers always receive a non-null value.
        Intrinsics.checkNotNullExpressionValue(text, "textViewProvider().text");
        return text;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, CharSequence value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        textViewProvider.invoke().setText(value);
    }
}
