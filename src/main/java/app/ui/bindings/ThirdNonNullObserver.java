package app.ui.bindings;

import m1.q.x;
import s1.s.a.Function1;

public final class ThirdNonNullObserver<T> implements x<T> {
    public final Function1 callback;

    public ThirdNonNullObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        // Null values are filtered out before the callback is invoked.
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
