/*
 * Item animator for the habit grid that refreshes item decorations after each item animation ends.
 * Before invalidating, it fetches the fragment's rvHabits from the cache and checks two
 * conditions: the recycler is not in a layout pass, and its scroll state is 0. If either check
 * fails, that animation end changes nothing.
 */
package app.nomination.create.habits;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.nomination.habits.NominationMultiselectHabitFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HabitItemAnimator extends DefaultItemAnimator {

    public final NominationMultiselectHabitFragment fragment;

    @Override
    public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // DefaultItemAnimator's own finish handling runs first; the decoration refresh follows it.
        super.onAnimationFinished(viewHolder);
        RecyclerView rvHabits = (RecyclerView) this.fragment.getCachedView(R.id.rvHabits);
        Intrinsics.checkNotNullExpressionValue(rvHabits, "rvHabits");
        // RecyclerView refuses invalidateItemDecorations during a layout pass, so the refresh is
        // skipped then.
        if (!rvHabits.isInLayout()) {
            rvHabits = (RecyclerView) this.fragment.getCachedView(R.id.rvHabits);
            Intrinsics.checkNotNullExpressionValue(rvHabits, "rvHabits");
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so no refresh happens while the list is being
            // dragged or settling.
            if (rvHabits.getScrollState() == 0) {
                ((RecyclerView) this.fragment.getCachedView(R.id.rvHabits)).invalidateItemDecorations();
            }
        }
    }

    public HabitItemAnimator(NominationMultiselectHabitFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
