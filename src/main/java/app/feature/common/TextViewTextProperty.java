/*
 * Delegated-property adapter that reads and writes a TextView's text through a provider function,
 * so the property's value lives in the view rather than in a field.
 */
package app.feature.common;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class TextViewTextProperty implements ReadWriteProperty<Object, CharSequence> {
  public final Function0<TextView> textViewProvider;

  public TextViewTextProperty(Function0<? extends TextView> textViewProvider) {
    Intrinsics.checkNotNullParameter(textViewProvider, "textViewProvider");
    this.textViewProvider = (Function0<TextView>) textViewProvider;
  }

  @Override
  public CharSequence getValue(Object thisRef, KProperty property) {
    Intrinsics.checkNotNullParameter(property, "property");
    // The provider runs on every get and set, so each access uses whatever view it currently
    // returns. A null text from getText makes the check throw.
    CharSequence text = textViewProvider.invoke().getText();
    Intrinsics.checkNotNullExpressionValue(text, "textViewProvider().text");
    return text;
  }

  @Override
  public void setValue(Object thisRef, KProperty property, CharSequence value) {
    Intrinsics.checkNotNullParameter(property, "property");
    Intrinsics.checkNotNullParameter(value, "value");

    textViewProvider.invoke().setText(value);
  }
}
