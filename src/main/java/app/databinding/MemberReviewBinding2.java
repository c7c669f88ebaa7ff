/*
 * Binds a member review card: the item supplies the review shown in the header, and the
 * header-click listener is attached to the avatar. The setters set bit 1 (item) or bit 2
 * (listener), and invalidateAll sets bit 4. executeBindings reads and clears these bits once to
 * choose which of the two bindings to redo. Clicks reach the listener through a single
 * ClickForwarder kept on the binding, so a new listener changes the forwarder's target instead of
 * creating another listener object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import app.BindingAdapters;
import app.data.dto.Review;
import app.measure.ImageTrackingQuestion;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public class MemberReviewBinding2 extends ImageReviewBinding  {

    public static final SparseIntArray idTagMap;
    static {
        idTagMap = new SparseIntArray();
        // Only the emoji view is found by id, in slot 3, which the constructor passes to the
        // superclass first.
        idTagMap.put(R.id.emojisView, 3);
    }


    public final CardView cardView;

    public long dirtyFlags = -1;

    /**
     * Created lazily on the first bind that has a non-null header listener, and reused after that.
     */
    public ClickForwarder clickForwarder;

    public MemberReviewBinding2(DataBindingComponent m1LifecycleOwner, View view) {
        this(m1LifecycleOwner, view, mapBindings(m1LifecycleOwner, view, 4, null, idTagMap));
    }

    private MemberReviewBinding2(DataBindingComponent m1LifecycleOwner, View view, Object[] objArray) {
        super(m1LifecycleOwner, view, 0, (ImageReviewView) objArray[3], (MemberReviewHeaderView) objArray[2], (ImageView) objArray[1]);
        this.header.setTag(null);
        this.avatar.setTag(null);
        CardView objArray3 = (CardView) objArray[0];
        this.cardView = objArray3;
        objArray3.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        Review review;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageTrackingQuestion imageTrackingQuestion = item;
        View.OnClickListener onClickListener = this.onHeaderClick;
        ClickForwarder clickForwarder = null;
        // 5 is 4 plus 1. review stays null when neither bit is set or the item is null, and the
        // header binding then receives null.
        if ((j & 5) == 0 || imageTrackingQuestion == null) {
            review = null;
        } else {
            review = imageTrackingQuestion.review;
        }
        // 6 is 4 plus 2. With a null listener the local stays null, so the avatar's click listener
        // is cleared rather than set to a forwarder with no target.
        if ((j & 6) != 0 && onClickListener != null) {
            clickForwarder = this.clickForwarder;
            if (clickForwarder == null) {
                final ClickForwarder clickForwarder2 = new ClickForwarder();
                this.clickForwarder = clickForwarder2;
                clickForwarder = clickForwarder2;
            }
            clickForwarder.listener = onClickListener;
        }
        if ((j & 5) != 0) {
            BindingAdapters.bindReviewHeader(this.header, review);
        }
        if ((j & 6) != 0) {
            this.avatar.setOnClickListener(clickForwarder);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only ids 26 and 53 are recognised; any other id returns false.
        if (26 == variableId) {
            setItem((ImageTrackingQuestion) value);
            return true;
        }
        if (53 == variableId) {
            setOnHeaderClick((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ImageTrackingQuestion value) {
        this.item = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setOnHeaderClick(View.OnClickListener value) {
        this.onHeaderClick = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    // Reusable listener that forwards clicks to the currently bound listener
    public static class ClickForwarder implements View.OnClickListener {
        /**
         * Replaced on each rebind that has a non-null listener. onClick calls it with no null
         * check, relying on executeBindings to attach the forwarder only after setting a listener.
         */
        public View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
