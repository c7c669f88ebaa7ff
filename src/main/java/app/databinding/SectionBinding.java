/*
 * Abstract binding base for a ConstraintLayout row. Through abstract setters it binds a Goal, a
 * SwipeGoalAdapter and the RecyclerView.ViewHolder showing the row.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.goal.model.Goal;
import app.goals.swipe.adapter.SwipeGoalAdapter;

public abstract class SectionBinding extends ViewDataBinding {
    /**
     * These three variable fields start as null and are never written in this class.
     */
    public Goal nomination;

    public SwipeGoalAdapter sectionItem;

    public RecyclerView.ViewHolder viewHolder;
    public final ConstraintLayout container;

    public SectionBinding(Object obj, View view, int i, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.container = constraintLayout;
    }

    public abstract void setNomination(Goal goal);

    public abstract void setSectionItem(SwipeGoalAdapter sectionAdapter);

    public abstract void setViewHolder(RecyclerView.ViewHolder viewHolder);
}
