/*
 * Forwards a click to the holder's onClick callback, which is read anew on each click so one set
 * later still fires; while it is null the click does nothing.
 */
package app.feed.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final SubCategoryNominationAdapter holder;

    public ActionClickListener(SubCategoryNominationAdapter actionHolder) {
        this.holder = actionHolder;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClick = this.holder.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
