/*
 * Forwards each non-null LiveData value to a Kotlin function.
 */
package app.media;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver<T> implements Observer<T> {
    public final Function1 action;

    public CallbackObserver(Function1 action) {
        this.action = action;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        // Null values never reach the action, so it can assume a non-null argument.
        if (t != null) {
            this.action.invoke(t);
        }
    }
}
