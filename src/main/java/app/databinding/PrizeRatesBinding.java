/*
 * Holds view references for a card with a title, a description and a prize-rate RecyclerView. It
 * binds no variables, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

public class PrizeRatesBinding extends RecyclerBinding3 {

    /**
     * Three ids map to slots 1 to 3; slot 0 is the root card.
     */
    public static final SparseIntArray sViewsWithIds;

    public final CardView cardView;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.tvDescription, 2);
        sparseIntArray.put(R.id.rvPrizeRates, 3);
    }

    public PrizeRatesBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root card plus the three listed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private PrizeRatesBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (RecyclerView) os[3], (TextView) os[2], (TextView) os[1]);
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
            // Nothing is bound. Clearing the flags is what stops hasPendingBindings from reporting
            // work after the first pass.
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
        // Every id is accepted and ignored, so no variable ever triggers a rebind.
        return true;
    }
}
