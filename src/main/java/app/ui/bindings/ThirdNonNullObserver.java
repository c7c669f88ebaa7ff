/*
 * Relays only non-null LiveData values to a Kotlin callback, so a null update leaves the receiver
 * untouched.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class ThirdNonNullObserver<T> implements Observer<T> {
    public final Function1 callback;

    public ThirdNonNullObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
