/*
 * Abstract binding base for a goal growth card. It holds a GrowthView, an icon and text views,
 * plus a GoalsViewModel whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.goals.GoalsViewModel;
import com.quaralio.lite_android.ui.view.GrowthView;

public abstract class GrowthBinding extends ViewDataBinding {
    public final GrowthView growthView;
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView subtitleText;
    public GoalsViewModel mViewModel;
    public final TextView valueText;

    public final TextView descriptionText;
    public final TextView frequencyText;
    public final TextView nameText;

    public GrowthBinding(Object obj, View view, int i, GrowthView growthView2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        // Each of three text views is reachable under two names. descriptionText and valueText
        // share textView2, frequencyText and labelText share textView3, and nameText and
        // subtitleText share textView4, so text set through one name shows through the other.
        this.descriptionText = textView2;
        this.frequencyText = textView3;
        this.nameText = textView4;
        this.growthView = growthView2;
        this.iconView = imageView;
        this.valueText = textView2;
        this.labelText = textView3;
        this.subtitleText = textView4;
    }

    public abstract void setViewModel(GoalsViewModel goalsViewModel);
}
