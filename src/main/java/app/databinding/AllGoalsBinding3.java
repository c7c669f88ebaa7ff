/*
 * Abstract ViewDataBinding base holding a public AllGoalsViewModel field; concrete subclasses must
 * implement the binding methods ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsViewModel;

public abstract class AllGoalsBinding3 extends ViewDataBinding {

    public AllGoalsViewModel viewModel;

    public AllGoalsBinding3(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
    }
}
