/*
 * Base binding for a swipeable goal item. It wraps a nested StrategyGoalsBinding in content and
 * declares holder, item and goal variables, which start null and are set through abstract setters
 * that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.goal.model.Goal;
import app.goals.swipe.adapter.SwipeGoalAdapter;

public abstract class StickerListBinding2 extends ViewDataBinding {

    public RecyclerView.ViewHolder mHolder;
    public SwipeGoalAdapter mItem;
    public Goal mCollection;
    public final StrategyGoalsBinding content;

    public StickerListBinding2(Object bindingComponent, View root, int localFieldCount, StrategyGoalsBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }

    public abstract void setHolder(RecyclerView.ViewHolder holder);

    public abstract void setItem(SwipeGoalAdapter item);

    /**
     * The goal argument has type Goal, the same type as the mCollection field.
     */
    public abstract void setGoal(Goal collection);
}
