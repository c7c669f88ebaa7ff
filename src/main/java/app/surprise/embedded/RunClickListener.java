package app.surprise.embedded;

import android.view.View;

import s1.s.a.a_2;

public final class RunClickListener implements View.OnClickListener {
    public final a_2 action;
    public RunClickListener(a_2 function0) {
        this.action = function0;
    }
    @Override
    public final void onClick(View view) {
        // Any click runs the stored action. The clicked view is ignored.
        this.action.invoke();
    }
}
