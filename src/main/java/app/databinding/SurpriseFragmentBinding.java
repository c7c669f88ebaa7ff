/*
 * Base binding for a layout holding a fragment container and a loader. It keeps neither view and
 * leaves setViewModel to subclasses, which is how callers hand it a LiteViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.LiteViewModel;

public abstract class SurpriseFragmentBinding extends ViewDataBinding {

    public SurpriseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragment1, SurpriseLoader surpriseLoader) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(LiteViewModel viewModel);
}
