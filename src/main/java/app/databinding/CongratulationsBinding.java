/*
 * Binds a congratulations card to a SurpriseBannerItem and a click listener. The title text shows
 * the surprise's total count, and action-button clicks go through one reusable wrapper listener.
 * setVariable stores a variable and sets a dirty bit: 1 for the banner item, 2 for the listener.
 * invalidateAll sets bit 4. executeBindings then takes and clears the bits under a lock and
 * updates only the views whose inputs changed. mapBindings finds the views using the id-to-slot
 * table built in the static block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;

import app.feed.click.SurpriseFeedItem;
import app.feed.model.FeedSurprise;
import app.feed.click.SurpriseBannerItem;

public class CongratulationsBinding extends ClickableBinding {

    /**
     * Maps view ids to their slot in the array mapBindings returns. The constructor casts each
     * slot to a fixed view type, so an index here must agree with the cast used for that slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first bind that has a non-null listener and kept afterwards; only its value
     * field changes when a new listener is set.
     */
    public OnClickListenerImpl onClickListenerImpl;

    public final CardView cardView;

    /**
     * Pending-change bits: 1 is the banner item, 2 the click listener, 4 a full invalidation.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.tvCongratulations, 4);
        sparseIntArray.put(R.id.ivShine, 5);
        sparseIntArray.put(R.id.ivPresent, 6);
        sparseIntArray.put(R.id.tvCompleted1, 7);
        sparseIntArray.put(R.id.tvCompleted2, 8);
    }

    public CongratulationsBinding(DataBindingComponent bindingComponent, View view) {
        // 9 is the slot count, covering indexes 0 through 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private CongratulationsBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0, (ImageView) os[6], (ImageView) os[5], (Button) os[2], (TextView) os[7],
                (TextView) os[8], (TextView) os[4], (TextView) os[1], (TextView) os[3]);
        // Every bit is set here until invalidateAll below narrows the flags to the
        // full-invalidation bit 4.
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) os[0];
        this.cardView = cardView;
        cardView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so the title and button listener are set even if no variable
        // is ever assigned.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String str;
        long j;
        int i = 0;
        // Copying and clearing under the same lock setVariable uses means a concurrent change
        // either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SurpriseBannerItem bannerItem = this.bannerItem;
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 5 is bits 1 and 4, so the title is recomputed when the banner item changes or on
        // full invalidation.
        long j2 = j & 5;
        OnClickListenerImpl listenerImpl = null;
        if (j2 != 0) {
            FeedSurprise surpriseFeedItem;
            if (bannerItem != null) {
                surpriseFeedItem = bannerItem.surprise;
            } else {
                surpriseFeedItem = null;
            }
            // A count of 3 becomes "3". With no banner item, or no surprise on it, the text falls
            // back to "0".
            str = String.valueOf(surpriseFeedItem != null ? surpriseFeedItem.totalSurprisesCount : i);
        } else {
            str = null;
        }
        // Mask 6 is the listener bit 2 plus the full-invalidation bit 4.
        long j3 = j & 6;
        // one wrapper is reused for every listener that gets bound
        if (j3 != 0 && onClickListener != null) {
            listenerImpl = this.onClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.onClickListenerImpl = listenerImpl;
            }
            listenerImpl.value = onClickListener;
        }
        // With a null listener, listenerImpl is still null here, so the button's click listener is
        // cleared.
        if (j3 != 0) {
            this.actionButton.setOnClickListener(listenerImpl);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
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
            // Only bit 4 is set, but both masks in executeBindings include it, so every bound view
            // is refreshed.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Id 26 carries the banner item and 56 the click listener. Any other id returns false,
        // meaning this binding does not take that variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (26 == i) {
            this.bannerItem = (SurpriseBannerItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(26);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            this.clickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    /**
     * Forwards clicks to value. executeBindings attaches this wrapper only after assigning a
     * non-null value.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
