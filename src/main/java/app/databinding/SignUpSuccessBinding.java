/*
 * Binds the sign-up success screen, holding its logo, title, body text, done icon, resend button
 * and open-mail button under a scrolling root. It has no variables or observed data. The only work
 * in a binding pass is applying window inset handling to the root ScrollView when the
 * full-invalidate bit is set, which happens after construction and after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ProgressButton;

import app.BindingAdapters;

public class SignUpSuccessBinding extends ProgressButtonBinding {

    public static final SparseIntArray viewIds;
    public final ScrollView rootLayout;
    /**
     * Bit 1 is the only bit used, and only invalidateAll sets it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.sign_up_success_logo, 1);
        viewIds.put(R.id.sign_up_success_title, 2);
        viewIds.put(R.id.sign_up_success_body1, 3);
        viewIds.put(R.id.sign_up_success_done_icon, 4);
        viewIds.put(R.id.sign_up_success_resend, 5);
        viewIds.put(R.id.sign_up_success_open_mail_app, 6);
    }

    public SignUpSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the ScrollView in slot 0 and six views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private SignUpSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing here is observed.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1], (ProgressButton) bindings[6], (MaterialButton) bindings[5], (MaterialTextView) bindings[2]);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id as handled and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The flag arguments are constants, so each full invalidate applies the same inset setup
        // to the ScrollView.
        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapters.applyWindowInsets(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }

    }
}
