/*
 * Binds a card layout to a LoadStateViewModel stored in mImage. Only two of its members are used:
 * the first event trigger becomes the click handler of the action image, and the second becomes
 * that of the button. Bit 1 marks a new view model and bit 2 a full invalidation. Because the mask
 * is 3, either bit reruns the single binding group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.BindingAdapters;
import app.nomination.action.LoadStateViewModel;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

public class LinkCardBinding extends ImageCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public long mDirtyFlags;
    /**
     * The button is held in slot 2 and has no id in the table, so it is reachable only through
     * this field.
     */
    public final MaterialButton mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.tvSubtitle, 5);
        sparseIntArray.put(R.id.tvLink, 6);
    }

    public LinkCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private LinkCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No observable slots are registered (0), so only setVariable and invalidateAll can make
        // this binding dirty.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.actionImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        Runnable runnable;
        Runnable runnable2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoadStateViewModel loadStateViewModel = this.mImage;
        runnable = null;
        // 3 is 1 + 2; if neither bit is set, no click handler is touched.
        long j2 = j & 3;
        // The swaps below end with runnable3 holding the first trigger and runnable the second.
        // With a null view model, both end as null, which clears both click handlers.
        Runnable runnable3 = runnable;
        if (j2 != 0) {
            if (loadStateViewModel != null) {
                runnable2 = loadStateViewModel.getFirstEventTrigger();
                runnable3 = loadStateViewModel.getSecondEventTrigger();
                runnable = runnable2;
            }
            runnable2 = runnable;
            runnable = runnable3;
            runnable3 = runnable2;
        }
        if (j2 != 0) {
            // The action image takes the first trigger and the button takes the second.
            BindingAdapters.setOnClick(this.actionImage, runnable3);
            BindingAdapters.setOnClick(this.mboundView2, runnable);
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (79 != i) {
            return false;
        }
        this.mImage = (LoadStateViewModel) obj;
        synchronized (this) {
            // Bit 1 alone is enough to rerun the group, since its mask includes it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        requestRebind();
        return true;
    }
}
