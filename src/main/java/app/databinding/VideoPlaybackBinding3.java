/*
 * Binds a layout made of a FrameLayout root and one VideoPlaybackView found by id. There are no
 * variables and no observed fields, so a binding pass only clears the initial bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView;

public class VideoPlaybackBinding3 extends VideoPlaybackBinding2 {

    /**
     * Puts videoPlaybackView into slot 1, which the constructor passes to the parent; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flags: 0x1 initial binding
    public long mDirtyFlags = -1L;

    // views
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.videoPlaybackView, 1);
    }

    public VideoPlaybackBinding3(DataBindingComponent e, View i) {
        this(e, i, ViewDataBinding.mapBindings(e, i, 2, null, sViewsWithIds));
    }

    private VideoPlaybackBinding3(DataBindingComponent e, View i, Object[] bindings) {
        // Reserves no observed slots, which matches onFieldChange always returning false.
        super(e, i, 0
                , (VideoPlaybackView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        i.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pending state, since there is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
