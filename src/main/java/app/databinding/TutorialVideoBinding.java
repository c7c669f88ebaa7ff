/*
 * Maps a tutorial screen's root layout and video playback view and binds nothing, with no
 * variables and no observed fields. The bit set by invalidateAll only keeps hasPendingBindings
 * true until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView;

public class TutorialVideoBinding extends VideoPlaybackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The playback view is mapped by id into index 1 and passed up to VideoPlaybackBinding.
        sViewsWithIds.put(R.id.tutorialVideoPlayback, 1);
    }

    public final ConstraintLayout mRoot;

    public long mDirtyFlags = -1L;

    public TutorialVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TutorialVideoBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (VideoPlaybackView) b[1]);

        this.mRoot = ((ConstraintLayout) b[0]);
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        // Every id is reported as set, but nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the bits; no view is updated.
            this.mDirtyFlags = 0L;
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
            // Until the next executeBindings, this bit makes hasPendingBindings report true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
