package app.feed.click;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ActionHolder holder;

    public ActionClickListener(ActionHolder actionHolder) {
        this.holder = actionHolder;
    }

    /**
     * onClick is read at each click, so a callback set after construction still applies; while it
     * is null, clicks do nothing.
     */
    @Override
    public final void onClick(View view) {
        s1.s.a.a_2<s1.m> function0 = this.holder.onClick;
        if (function0 != null) {
            s1.m unit = function0.invoke();
        }
    }
}
