/*
 * Abstract binding for a goal card with start and end icons, a title and subtitle, a progress view
 * and a cool-down view, plus two item variables that subclasses set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.goal.model.Goal;
import app.goals.swipe.adapter.SwipeGoalAdapter;

import com.quaralio.lite_android.ui.goals.view.GoalsProgressView;
import com.quaralio.lite_android.ui.view.StrategyCoolDownView;

public abstract class StrategyGoalsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final StrategyCoolDownView goalCoolDownView;
    @NonNull
    public final GoalsProgressView goalProgressView;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView text;
    /**
     * Public mutable fields behind the abstract setters; both may be null.
     */
    public SwipeGoalAdapter strategyItem;
    public Goal goalsItem;

    public final TextView subtitleText;
    public final TextView titleText;
    public final GoalsProgressView progressView;
    public final StrategyCoolDownView coolDownView;

    /**
     * Four views have a second name: titleText is text, subtitleText is subText, progressView is
     * goalProgressView and coolDownView is goalCoolDownView, each pair pointing at one view. The
     * constructor takes startIcon after the cool-down and progress views are listed in the fields,
     * so arguments must follow this parameter order, not the field order.
     */
    public StrategyGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView endIcon, ImageView startIcon, StrategyCoolDownView goalCoolDownView, GoalsProgressView goalProgressView, TextView subText, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subText;
        this.titleText = text;
        this.progressView = goalProgressView;
        this.coolDownView = goalCoolDownView;
        this.cardView = cardView;
        this.endIcon = endIcon;
        this.goalCoolDownView = goalCoolDownView;
        this.goalProgressView = goalProgressView;
        this.startIcon = startIcon;
        this.subText = subText;
        this.text = text;
    }
    public abstract void setStrategyItem(@Nullable SwipeGoalAdapter StrategyItem);

    public abstract void setGoalsItem(@Nullable Goal GoalsItem);
}
