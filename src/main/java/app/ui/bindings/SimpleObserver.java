/*
 * Forwards every LiveData value, null included, straight to a Kotlin callback without filtering.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class SimpleObserver<T> implements Observer<T> {
    public final Function1 callback;

    public SimpleObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        this.callback.invoke(t);
    }
}
