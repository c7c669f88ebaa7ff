/*
 * Casts each LiveData value to String and passes it on to a Kotlin function.
 */
package app.media;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class StringObserver<T> implements Observer {
    public final Function1 action;

    public StringObserver(Function1 action) {
        this.action = action;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // A non-String value throws here; null is passed on to the action as is.
        String str = (String) obj;
        Function1 action = this.action;
        action.invoke(str);
    }
}
