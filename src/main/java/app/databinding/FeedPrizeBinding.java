/*
 * Binds a prize feed item to its container, prize view and action buttons. setVariable stores each
 * incoming value in its field, sets that field's dirty bit, notifies and requests a rebind.
 * executeBindings groups the bits into two sets. The action buttons rebind when visibility,
 * colour, count or any of the five callbacks change. The prize view rebinds when the subtitle,
 * label or image listener change, and bit 4096 forces both.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import com.bumptech.glide.request.RequestListener;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedEventPrize;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemPrizeView;

public class FeedPrizeBinding extends FeedPrizeItemBinding  {

    public final FeedActionButtonsView actionButtons;

    /**
     * Bits: 1 subtitle, 2 isVisible, 8 onTap, 16 imageRequest, 32 label, 64 onSave, 128 onShare,
     * 256 onReport, 512 count, 1024 color, 2048 onLongPress, 4096 full rebind. The initial -1 is
     * replaced by invalidateAll.
     */
    public long dirtyFlags = -1;

    public FeedPrizeBinding(DataBindingComponent m1LifecycleOwner, View view) {
        // No id map is passed, so all three views come from the layout's binding tags.
        this(m1LifecycleOwner, view, mapBindings(m1LifecycleOwner, view, 3, null, null));
    }

    private FeedPrizeBinding(DataBindingComponent m1LifecycleOwner, View view, Object[] objArray) {
        super(m1LifecycleOwner, view, 0, (ConstraintLayout) objArray[0], (FeedItemPrizeView) objArray[1]);
        this.root.setTag(null);
        this.actionButtons = (FeedActionButtonsView) objArray[2];
        this.actionButtons.setTag(null);
        this.prizeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str3 = this.subtitle;
        Boolean bool2 = this.isVisible;
        Runnable runnable = this.onTap;

        RequestListener<Drawable> imageRequest = this.imageRequest;
        String str4 = this.label;
        Runnable runnable2 = this.onSave;
        Runnable runnable3 = this.onShare;
        Runnable runnable4 = this.onReport;
        Integer num = this.count;
        Integer num2 = this.color;
        Runnable runnable5 = this.onLongPress;
        boolean actionButtonsVisibility = false;

        // 8138 is 4096+2048+1024+512+256+128+64+8+2, which covers every action-button input.
        // safeUnbox turns a null isVisible into false.
        if ((j & 8138) != 0L) {
            actionButtonsVisibility = ViewDataBinding.safeUnbox(bool2);
        }
        if ((j & 8138) != 0L) {
            // The fields go in this order: color, count, tap, share, save, report, long press.
            // This follows the adapter's parameter list, not the bit order.
            BindingAdapters.bindActionButtons(actionButtons, actionButtonsVisibility, num2, num, runnable, runnable3, runnable2, runnable4, runnable5);
        }
        // 4145 is 4096+32+16+1: a full rebind, label, image listener or subtitle.
        if ((j & 4145) != 0L) {
            BindingAdapters.bindPrize(prizeView, str3, str4, imageRequest);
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
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each branch casts the value, so a wrong type throws ClassCastException. An unrecognised
        // id falls through to return false.
        if (65 == variableId) {
            this.subtitle = (String) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(65);
            requestRebind();
            return true;
        }
        if (27 == variableId) {
            this.isVisible = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(27);
            requestRebind();
            return true;
        }
        if (15 == variableId) {
            // The prize is accepted but not bound to any view
            FeedEventPrize prize = (FeedEventPrize) value;
            return true;
        }
        if (49 == variableId) {
            this.onTap = (Runnable) value;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(49);
            requestRebind();
            return true;
        }
        if (46 == variableId) {
            this.imageRequest = (RequestListener) value;
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(46);
            requestRebind();
            return true;
        }
        if (64 == variableId) {
            this.label = (String) value;
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            notifyPropertyChanged(64);
            requestRebind();
            return true;
        }
        if (54 == variableId) {
            this.onSave = (Runnable) value;
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            notifyPropertyChanged(54);
            requestRebind();
            return true;
        }
        if (42 == variableId) {
            this.onShare = (Runnable) value;
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            notifyPropertyChanged(42);
            requestRebind();
            return true;
        }
        if (50 == variableId) {
            this.onReport = (Runnable) value;
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            notifyPropertyChanged(50);
            requestRebind();
            return true;
        }
        if (7 == variableId) {
            this.count = (Integer) value;
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            return true;
        }
        if (28 == variableId) {
            this.color = (Integer) value;
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            notifyPropertyChanged(28);
            requestRebind();
            return true;
        }
        if (63 == variableId) {
            this.onLongPress = (Runnable) value;
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            notifyPropertyChanged(63);
            requestRebind();
            return true;
        }
        return false;
    }
}
