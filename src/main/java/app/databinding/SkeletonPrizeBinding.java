/*
 * Holds the placeholder views of a prize card's skeleton layout inside a root CardView. It binds
 * no data, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class SkeletonPrizeBinding extends SkeletonCardBinding {

    /**
     * Eight placeholder ids map to slots 1 to 8; slot 0 is the root card.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CardView cardView;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.skeletonTitle, 1);
        sparseIntArray.put(R.id.skeletonDaysLeft, 2);
        sparseIntArray.put(R.id.skeletonTimer, 3);
        sparseIntArray.put(R.id.skeletonEarnedInfo, 4);
        sparseIntArray.put(R.id.skeletonPrize1, 5);
        sparseIntArray.put(R.id.skeletonPrize2, 6);
        sparseIntArray.put(R.id.skeletonPrize3, 7);
        sparseIntArray.put(R.id.skeletonButtonTakeMeThere, 8);
    }

    public SkeletonPrizeBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root card plus the eight placeholders.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SkeletonPrizeBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Argument order must match the SkeletonCardBinding constructor. For example, slot 8,
        // skeletonButtonTakeMeThere, is passed first and slot 1, skeletonTitle, last.
        super(bindingComponent, view, 0, (View) os[8], (View) os[2], (View) os[4], (View) os[5], (View) os[6],
                (View) os[7], (View) os[3], (View) os[1]);
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) os[0];
        this.cardView = cardView;
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; resetting the flags is the whole pass, and hasPendingBindings then
            // returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Every id is accepted and ignored.
        return true;
    }
}
