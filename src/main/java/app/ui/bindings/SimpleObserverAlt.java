/*
 * Forwards every LiveData value, null included, to a typed callback whose bound accepts any
 * supertype of the observed type.
 */
package app.ui.bindings;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class SimpleObserverAlt<T> implements Observer<T> {
    public final Function1<? super T, kotlin.Unit> callback;

    public SimpleObserverAlt(Function1<? super T, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        this.callback.invoke(t);
    }
}
