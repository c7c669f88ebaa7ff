/*
 * Forwards each non-null LiveData value to a Kotlin callback; null updates are dropped without
 * calling it.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class FirstNonNullObserver<T> implements Observer<T> {
    public final Function1 callback;

    public FirstNonNullObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
