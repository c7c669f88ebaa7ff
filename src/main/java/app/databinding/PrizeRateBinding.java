/*
 * Backs a prize-rating card layout with no variables: it only locates its views, and it reports
 * pending bindings until the first pass clears the initial bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.RatePrizeView;

public class PrizeRateBinding extends RatePrizeBinding {

    /**
     * Maps view ids to slots so mapBindings can find these views by id. Slots 1 to 5 receive the
     * close, question, name, image and rate views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flags: 0x1 initial binding
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.prize_rate_close, 1);
        sViewsWithIds.put(R.id.prize_rate_question, 2);
        sViewsWithIds.put(R.id.prize_rate_name, 3);
        sViewsWithIds.put(R.id.prize_rate_image, 4);
        sViewsWithIds.put(R.id.prize_rate_view, 5);
    }

    public PrizeRateBinding(DataBindingComponent e, View i) {
        this(e, i, ViewDataBinding.mapBindings(e, i, 6, null, sViewsWithIds));
    }

    private PrizeRateBinding(DataBindingComponent e, View i, Object[] bindings) {
        // The argument order differs from the slot order: the image comes from slot 4, the name
        // from 3 and the question from 2.
        super(e, i, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RatePrizeView) bindings[5]
        );
        this.cardView.setTag(null);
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
        // Accepts every id without storing anything, so setting any variable reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push, so clearing the flags only ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
