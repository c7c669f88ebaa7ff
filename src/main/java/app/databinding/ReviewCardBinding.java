/*
 * Binds a review card. A TrackingQuestion supplies the Review shown in the header, and a click
 * listener reaches the avatar image through a reusable delegate. Each setter stores its value,
 * sets a dirty bit (0x1 review, 0x2 click listener, 0x4 full rebind) and requests a rebind.
 * executeBindings takes and clears the bits and redoes only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.data.dto.Review;
import app.measure.TrackingQuestion;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public class ReviewCardBinding extends MemberReviewBinding6 {

    public static final SparseIntArray sViewsWithIds;
    static {
        // starsView is located by its id and placed at index 3, while the other views are located
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.starsView, 3);
    }
    // views
    public final CardView rootCard;
    // variables
    public ClickDelegate clickDelegate;
    public long mDirtyFlags = -1L;

    // maps the layout's views once and hands them to the constructor below
    public ReviewCardBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root card, 1 the avatar image, 2 the header and 3 the stars view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ReviewCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        , (MemberReviewHeaderView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageReviewView) bindings[3]
        );
        // Only the views located by tag have their tags cleared; the stars view was found by id.
        this.headerView.setTag(null);
        this.avatarImage.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that races with this pass re-marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackingQuestion review = mReview;
        android.view.View.OnClickListener clickListener = mClickListener;
        Review reviewGetReview = null;
        ClickDelegate clickListenerGetValue = null;

        // 0x5 covers the review bit and the full rebind. A null review leaves reviewGetReview
        // null, and the header is still bound with that null.
        if ((dirtyFlags & 0x5L) != 0) {
            if(review != null) {
                // read review.getReview()
                reviewGetReview = review.getReview();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The delegate is created on the first non-null listener and then reused, so later
            // listener changes only swap its value. A null listener leaves clickListenerGetValue
            // null, which then clears the avatar's click listener.
            if (clickListener != null) {
                clickListenerGetValue = this.clickDelegate;
                if (clickListenerGetValue == null) {
                    clickListenerGetValue = new ClickDelegate();
                    this.clickDelegate = clickListenerGetValue;
                }
                clickListenerGetValue.value = clickListener;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindReviewHeader(this.headerView, reviewGetReview);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarImage.setOnClickListener(clickListenerGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements android.view.View.OnClickListener{
        /**
         * Holds the listener that onClick forwards each click to.
         */
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 26 and 53 return false.
        if (26 == variableId) {
            setReview((TrackingQuestion) variable);
        }
        else if (53 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(TrackingQuestion Review) {
        // Bit 0x1 makes the next pass rebind only the header.
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 makes the next pass reattach only the avatar click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6, so the next pass redoes the header and the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
