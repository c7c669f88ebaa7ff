/*
 * Abstract binding base for a single title text view, with an ExplanationItem variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeline.model.ExplanationItem;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleText;
    /**
     * This class never writes mItemViewModel, so it stays null until assigned.
     */
    public ExplanationItem mItemViewModel;

    public TitleBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleText = textView;
    }
}
