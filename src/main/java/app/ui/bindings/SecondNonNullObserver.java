package app.ui.bindings;

import m1.q.x;
import s1.s.a.Function1;

public final class SecondNonNullObserver<T> implements x<T> {
    public final Function1 callback;

    public SecondNonNullObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        // Null values are skipped; the callback only ever sees non-null values.
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
