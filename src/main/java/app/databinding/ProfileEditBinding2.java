/*
 * Sets up a profile edit screen whose views are mapped once and configured by a single fixed call.
 * There are no bound variables, so the only dirty bit is the one that invalidateAll sets. The
 * constructor hands the mapped text input, clean button, help text, toolbar and save button to
 * InputFieldBinding, and keeps the root, scroll view and edit container here. Its closing
 * invalidateAll requests the first pass, which configures the scroll view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.quaralio.R;

public class ProfileEditBinding2 extends InputFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRoot;
    public final NestedScrollView mScrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 to 8 are views reached by id only. Indexes 0 to 2 are the root, scroll view
        // and container, whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.profileEditToolbar, 3);
        sViewsWithIds.put(R.id.profile_edit_text_layout, 4);
        sViewsWithIds.put(R.id.profile_edit_text, 5);
        sViewsWithIds.put(R.id.profile_edit_clean_btn, 6);
        sViewsWithIds.put(R.id.profile_edit_text_help_message, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    public final ConstraintLayout mEditContainer;
    public long mDirtyFlags;

    public ProfileEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                                                                 sViewsWithIds));
    }

    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (ImageView) b[6], (EditText) b[5], (TextView) b[7],
              (TextInputLayout) b[4], (View) b[3], (MaterialButton) b[8]);
        // This runs after super returns; invalidateAll below then replaces the -1 with 1.
        mDirtyFlags = -1;

        this.mRoot = ((ConstraintLayout) b[0]);
        this.mRoot.setTag(null);
        this.mScrollView = ((NestedScrollView) b[1]);
        this.mScrollView.setTag(null);
        this.mEditContainer = ((ConstraintLayout) b[2]);
        this.mEditContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        // Reports true for every id without storing anything, since this class has no variable
        // fields to fill.
        return true;
    }

    @Override
    public void executeBindings() {
        long rebindDirtyFlags;

        synchronized (this) {
            rebindDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, so the scroll view is configured on the first pass
        // and after each full invalidate, and never otherwise.
        boolean rebind = (rebindDirtyFlags & 1L) != 0L;

        if (rebind) {
            BindingAdapters.configureScrollView(this.mScrollView, false, false,
                                                true, false, true,
                                                false, false, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false, false,
                                                false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no field change ever arrives to be
        // handled.
        return false;
    }
}
