package app.ui.bindings;

import m1.q.x;
import s1.s.a.Function1;

public final class SimpleObserverAlt<T> implements x<T> {
    public final Function1 callback;

    public SimpleObserverAlt(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        // Forwards each value as is; null is not filtered here.
        this.callback.invoke(t);
    }
}
