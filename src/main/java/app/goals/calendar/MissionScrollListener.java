/*
 * Switches the dashboard toolbar title as the goals list scrolls: a title built from the
 * current-mission string while the list is away from its top, and a title built from two nulls at
 * the top. currentTitle remembers the last title set, so setTitle runs only when that state
 * changes, not on every scroll event.
 */
package app.goals.calendar;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.dashboard.DashboardFragment;
import com.quaralio.lite_android.ui.goals.my_goals.MyGoalsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MissionScrollListener extends RecyclerView.OnScrollListener {

    public final Context context;

    public final MyGoalsFragment fragment;

    public final DashboardFragment.ToolbarTitle defaultTitle = new DashboardFragment.ToolbarTitle(null, null);

    public final DashboardFragment.ToolbarTitle scrolledTitle;

    /**
     * Starts as defaultTitle, so a first onScrolled while the list is at its top sets nothing.
     */
    public DashboardFragment.ToolbarTitle currentTitle;

    public MissionScrollListener(Context context, MyGoalsFragment myGoalsFragment) {
        this.context = context;
        this.fragment = myGoalsFragment;
        this.scrolledTitle = new DashboardFragment.ToolbarTitle(context.getString(R.string.lite_my_current_mission),
                context.getString(R.string.lite_my_current_mission));
        this.currentTitle = this.defaultTitle;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        DashboardFragment.ToolbarTitle toolbarTitle;
        // canScrollVertically(-1) is true when the list can still move up, that is, when it is not
        // at its top.
        if (recyclerView.canScrollVertically(-1)) {
            if (!Intrinsics.areEqual(this.currentTitle, this.scrolledTitle)) {
                this.fragment.getDashboardViewModel().setTitle(this.scrolledTitle);
            }
            toolbarTitle = this.scrolledTitle;
        } else {
            if (!Intrinsics.areEqual(this.currentTitle, this.defaultTitle)) {
                this.fragment.getDashboardViewModel().setTitle(this.defaultTitle);
            }
            toolbarTitle = this.defaultTitle;
        }
        this.currentTitle = toolbarTitle;
    }
}
