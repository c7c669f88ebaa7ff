/*
 * Binds a video message screen, holding the video message view, a fragment container and a
 * provided-by view. Its one binding action applies window inset handling to the video message
 * view. That action is triggered by the full-invalidate bit, which the constructor's invalidateAll
 * sets. With no variables or observed data, later passes do work only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.view.VideoMessageView;
import com.quaralio.lite_android.ui.surprise_day.view.SurpriseProvidedByView;

import app.BindingAdapters;

public class VideoMessageBindingImpl extends VideoMessageBinding {

    public final ConstraintLayout rootLayout;
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a full invalidate, and nothing else sets a bit here.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.videoContainer, 2);
        viewIds.put(R.id.surpriseProvidedBy, 3);
    }

    public VideoMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0, the video message view in slot 1 and two views found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private VideoMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SurpriseProvidedByView) bindings[3], (VideoMessageView) bindings[1], (FragmentContainerView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that let mapBindings place the video message view in slot 1.
        this.videoMessage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The inset call goes to the video message view rather than the root, with constant flag
        // arguments.
        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapters.applyWindowInsets(this.videoMessage, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }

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
        // Every id is reported as handled, and nothing is stored.
        return true;
    }
}
