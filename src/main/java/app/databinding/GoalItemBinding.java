/*
 * Abstract data-binding base for a system goal card. It holds the card, icon, status icon, title
 * and subtitle views, plus an item field and an adapter handler. The setters are left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.goal.model.SystemGoal;
import app.goals.swipe.adapter.SystemMissionAdapter;

public  abstract class GoalItemBinding extends   ViewDataBinding {

    public final CardView cardView;
    public final ImageView icon;
    public final ImageView statusIcon;

    public SystemGoal item;

    public SystemMissionAdapter handler;
    public final TextView title;
    public final TextView subtitle;
    public final TextView descriptionView;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView imageView;

    public GoalItemBinding( Object _bindingComponent,  View _root, int _localFieldCount,  CardView cardView,  ImageView icon,  ImageView iconStatus,  TextView title,  TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // descriptionView, titleView, iconView and imageView are second names for subtitle, title,
        // icon and statusIcon, so each pair points at one view.
        this.descriptionView = subtitle;
        this.titleView = title;
        this.iconView = icon;
        this.imageView = iconStatus;
        this.cardView = cardView;
        this.icon = icon;
        this.statusIcon = iconStatus;
        this.title = title;
        this.subtitle = subtitle;
    }
    public abstract void setSystemGoal(SystemGoal SystemGoal);

    public abstract void setHandler(SystemMissionAdapter MissionAdapter);
}
