/*
 * Binds a prize-rate card: the PrizeRate's sticker supplies the icon image URL and the title text,
 * and a click on the sticker image runs the current retry Runnable. setPrizeRate sets bit 1,
 * setRetryAction sets bit 2 and invalidateAll sets bit 4, and setVariable routes ids 26 and 55 to
 * the two setters. executeBindings rebinds the icon and title when bit 1 or 4 is pending, and
 * attaches the click listener only when bit 4 is. Because onItemClick reads retryAction at click
 * time, bit 2 needs no adapter of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.PrizeRate;
import com.quaralio.lite_android.io.model.feed.StickerSafe;
import com.quaralio.lite_android.ui.view.RatePrizeView;

public class RatePrizeBinding2 extends PrizeRateBinding2 implements PositionClickListener.OnItemClickCallback {

    public static final SparseIntArray viewIdsToIndex;

    public final CardView cardRoot;

    /**
     * Created once in the constructor with this binding as its callback, so the same instance is
     * attached again on every full invalidation.
     */
    public final View.OnClickListener imageClickListener;

    /**
     * Pending-change bits: 1 prizeRate, 2 retryAction and 4 full invalidation; read and written
     * under this object's lock.
     */
    public long dirtyFlags0;

    public final ImageView stickerImage;

    public RatePrizeBinding2(DataBindingComponent lifecycleOwner, View view) {
        // Six views: slots 0 to 3 come from binding tags and slots 4 and 5 through viewIdsToIndex.
        this(lifecycleOwner, view, ViewDataBinding.mapBindings(lifecycleOwner, view, 6, null, viewIdsToIndex));
    }

    private RatePrizeBinding2(DataBindingComponent lifecycleOwner, View view, Object[] objArrT) {
        super(lifecycleOwner, view, 0,
                (ImageView) objArrT[2],
                (TextView) objArrT[4],
                (TextView) objArrT[3],
                (RatePrizeView) objArrT[5]);

        this.dirtyFlags0 = -1L;
        this.iconView.setTag((Object)null);
        CardView cardView = (CardView) objArrT[0];
        this.cardRoot = cardView;
        cardView.setTag((Object)null);
        ImageView imageView = (ImageView) objArrT[1];
        this.stickerImage = imageView;
        imageView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // Built after the views are mapped and before invalidateAll, so it already exists when the
        // first pass attaches it.
        this.imageClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String name;
        long flags;
        String imageUrl;
        synchronized (this) {
            flags = this.dirtyFlags0;
            this.dirtyFlags0 = 0L;
        }
        PrizeRate prizeRate = this.prizeRate;
        // 5 = 4|1: the prize rate changed or everything was invalidated.
        long j2 = flags & 5;
        name = null;
        if (j2 != 0) {
            // A null rate or sticker leaves both name and imageUrl null, which empties the title
            // and hands loadImage a null URL along with the lite_ic_surprise drawable.
            StickerSafe sticker = prizeRate != null ? prizeRate.getSticker() : null;
            if (sticker != null) {
                name = sticker.getName();
                imageUrl = sticker.getImageUrl();
            } else {
                imageUrl = null;
            }
        } else {
            imageUrl = null;
        }
        if (j2 != 0) {
            ImageView iconView = this.iconView;
            BindingAdapters.loadImage(iconView, imageUrl, null, null, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.lite_ic_surprise), null, null, true);
            TextViewBindingAdapter.setText(this.titleView, name);
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached on the first pass and
        // after full invalidations.
        if ((flags & 4) != 0) {
            this.stickerImage.setOnClickListener(this.imageClickListener);
        }
    }

    @Override // app.ui.click.PositionClickListener.OnItemClickCallback
    public final void onItemClick(int position, View view) {
        Runnable retryAction = this.retryAction;
        if (retryAction != null) {
            retryAction.run();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags0 != 0L;
        }
    }

    @Override // app.databinding.PrizeRateBinding2
    public void setPrizeRate(PrizeRate rate) {
        this.prizeRate = rate;
        synchronized (this) {
            // Marks bit 1, so the scheduled pass rebinds the icon and title.
            this.dirtyFlags0 |= 1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // app.databinding.PrizeRateBinding2
    public void setRetryAction(Runnable retry) {
        this.retryAction = retry;
        synchronized (this) {
            // No branch of executeBindings tests bit 2; the new action takes effect on the next
            // click without any view update.
            this.dirtyFlags0 |= 2L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 26 and 55 return false, and a value of the wrong type throws a
        // ClassCastException in the cast.
        if (26 == variableId) {
            setPrizeRate((PrizeRate) variable);
        } else {
            if (55 != variableId) {
                return false;
            }
            setRetryAction((Runnable) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 4, which both masks in executeBindings include.
            this.dirtyFlags0 = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tvLabel, 4);
        sparseIntArray.put(R.id.vRatePrize, 5);
    }
}
