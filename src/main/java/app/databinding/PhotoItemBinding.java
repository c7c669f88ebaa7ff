/*
 * Base binding for an item with an icon, a label and a caption, all kept as final views, plus a
 * model variable of type GoalsStrategyAbuseViewModel that stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.goals.strategy.abuse.GoalsStrategyAbuseViewModel;

public abstract class PhotoItemBinding extends ViewDataBinding {
    public final TextView caption;
    public final ImageView icon;
    public final TextView label;
    public GoalsStrategyAbuseViewModel model;

    public PhotoItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label, TextView caption) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.caption = caption;
    }
}
