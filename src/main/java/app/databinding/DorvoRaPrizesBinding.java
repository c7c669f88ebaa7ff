/*
 * Abstract data-binding base for a prizes screen. It exposes the nested error-state binding and a
 * viewModel field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.surprise_day.map.DorvoRaUserPrizesViewModel;
import com.quaralio.lite_android.ui.view.core.profile.ProfilePrizesView;

public abstract class DorvoRaPrizesBinding extends ViewDataBinding {

    public final ListErrorStateBinding errorState;

    public DorvoRaUserPrizesViewModel viewModel;

    public DorvoRaPrizesBinding( Object _bindingComponent,  View _root, int _localFieldCount,  MaterialButton connectionErrorRetry,  LinearLayout error,  TextView errorMessage,  ListErrorStateBinding errorState,  ProfilePrizesView prizesView,  SurpriseLoader surprisePrizesLoader) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the views passed in, only the nested error-state binding is kept as a field.
        this.errorState = errorState;
    }
}
