/*
 * Passes each non-null LiveData value to a typed callback. Null emissions are dropped, and the
 * callback's Unit result is discarded.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class SecondNonNullObserver<T> implements Observer<T> {
    public final Function1<? super T, kotlin.Unit> callback;

    public SecondNonNullObserver(Function1<? super T, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
