/*
 * Binds a welcome card: the item's name is formatted into the title using a string resource, and
 * two icons get click runnables. The setters set bits 1 (item), 4 and 8 (runnables), and
 * invalidateAll sets bit 16. executeBindings reads and clears these bits once, then rebinds only
 * the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.timeline.model.FirstMissionItem;
import com.quaralio.R;

public class WelcomeBinding extends FeedShareBinding {

    public static final SparseIntArray idTagMap;
    static {
        idTagMap = new SparseIntArray();
        // The icon and subtitle ids fill slots 4 and 5; the remaining views come from binding
        // tags.
        idTagMap.put(R.id.ivIcon, 4);
        idTagMap.put(R.id.tvSubtitle, 5);
    }


    public final CardView cardView;

    /**
     * Bits: 1 item, 4 share, 8 copy, 16 full rebind. The initial -1 is overwritten by
     * invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;

    public WelcomeBinding(DataBindingComponent m1LifecycleOwner, View view) {
        this(m1LifecycleOwner, view, mapBindings(m1LifecycleOwner, view, 6, null, idTagMap));
    }

    private WelcomeBinding(DataBindingComponent m1LifecycleOwner, View view, Object[] objArray) {
        super(m1LifecycleOwner, view, 0, (ImageView) objArray[1], (ImageView) objArray[4], (ImageView) objArray[2], (TextView) objArray[5], (TextView) objArray[3]);
        this.shareIcon.setTag(null);
        this.copyIcon.setTag(null);
        CardView objArray4 = (CardView) objArray[0];
        this.cardView = objArray4;
        objArray4.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String messageFormatted = null;
        String name;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FirstMissionItem firstMissionItem2 = this.item;
        Runnable runnable = this.onCopy;
        Runnable runnable2 = this.onShare;
        // 17 is 16 plus 1. name stays null when neither bit is set or the item is null.
        if ((j & 17) == 0 || firstMissionItem2 == null) {
            name = null;
        } else {
            name = firstMissionItem2.name;

        }

        if ((j & 17) != 0) {
            // The format string is looked up from the title's resources on every pass where the
            // item or full-rebind bit is set.
            messageFormatted = String.format(this.title.getResources().getString(R.string.lite_hi_name_welcome_to_your_first), name);
        }

        // 20 is 16 plus 4. The share icon receives the onCopy field, which setOnShare writes
        // together with bit 4.
        if ((20 & j) != 0) {
            BindingAdapters.bindOnClick(this.shareIcon, runnable);
        }

        // 24 is 16 plus 8. The copy icon receives the onShare field, which setOnCopy writes
        // together with bit 8.
        if ((j & 24) != 0) {
            BindingAdapters.bindOnClick(this.copyIcon, runnable2);
        }

        if ((j & 17) != 0) {
            TextViewBindingAdapter.setText(this.title, messageFormatted);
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 26, 5 and 13 go to their setters. Id 35 is accepted and cast but never stored, and
        // any other id returns false.
        if (26 == variableId) {
            setItem((FirstMissionItem) value);
            return true;
        }
        if (35 == variableId) {
            String str = (String) value;
            return true;
        }
        if (5 == variableId) {
            setOnShare((Runnable) value);
            return true;
        }
        if (13 == variableId) {
            setOnCopy((Runnable) value);
            return true;
        }
        return false;
    }

    @Override
    public void setOnShare(Runnable value) {
        this.onCopy = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setOnCopy(Runnable value) {
        this.onShare = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setItem(FirstMissionItem value) {
        this.item = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

}
