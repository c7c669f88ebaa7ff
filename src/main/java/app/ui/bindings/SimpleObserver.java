package app.ui.bindings;

import m1.q.x;
import s1.s.a.Function1;

public final class SimpleObserver<T> implements x<T> {
    public final Function1 callback;

    public SimpleObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        // Every value, null included, goes to the callback unchanged.
        this.callback.invoke(t);
    }
}
