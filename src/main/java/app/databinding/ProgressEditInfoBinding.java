/*
 * Abstract binding base for a form layout with a progress image, six EditInfoView fields and a
 * button. It keeps one extra view reference as root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quaralio.consumer.ui.view.EditInfoView;
import com.quaralio.lite_android.ui.view.core.profile.ProgressImageView;

public abstract class ProgressEditInfoBinding extends ViewDataBinding {
    /**
     * root comes from the last constructor argument, view2. It is a separate reference from the
     * view handed to ViewDataBinding.
     */
    public final View root;

    public ProgressEditInfoBinding(Object obj, View view, int i, ProgressImageView progressImageView, EditInfoView editInfoView, EditInfoView editInfoView2, MaterialButton materialButton, EditInfoView editInfoView3, EditInfoView editInfoView4, EditInfoView editInfoView5, EditInfoView editInfoView6, View view2) {
        super(obj, view, i);
        this.root = view2;
    }
}
