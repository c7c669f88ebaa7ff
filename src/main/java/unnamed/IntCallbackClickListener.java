/*
 * Passes a fixed int, boxed as an Integer, to the callback held in callback, which is cast to l.
 * The number is set at construction, so each listener always reports the same value. Kinds 0 and 1
 * make the same call, and any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import s1.s.a.l;

public final class IntCallbackClickListener implements View.OnClickListener {
    public final Object callback;
    public final int kind;
    public final int value;

    public IntCallbackClickListener(int id, int i, Object obj) {
        this.kind = id;
        this.value = i;
        this.callback = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((l) this.callback).invoke(Integer.valueOf(this.value));
                return;
            case 1:
                ((l) this.callback).invoke(Integer.valueOf(this.value));
                return;
            default:
                throw null;
        }
    }
}
