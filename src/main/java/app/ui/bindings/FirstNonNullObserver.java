package app.ui.bindings;

import m1.q.x;
import s1.s.a.Function1;

public final class FirstNonNullObserver<T> implements x<T> {
    public final Function1 callback;

    public FirstNonNullObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        // Null values are dropped, so the callback never receives null.
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
