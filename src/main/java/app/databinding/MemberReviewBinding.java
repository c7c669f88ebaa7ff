/*
 * Binds a member review card: the header view shows the review held by the bound
 * DiscreetTrackingQuestion, and taps on the avatar image go to the bound click listener. The two
 * setters store their value and set a dirty bit. executeBindings clears the bits under the lock
 * and updates the header, the avatar click handler, or both, depending on which bits are set.
 * Clicks pass through one reused ClickListenerHolder whose value is replaced on each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.data.dto.Review;
import app.measure.DiscreetTrackingQuestion;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

@SuppressWarnings("unchecked")
public class MemberReviewBinding extends ReviewHeaderBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Gives the id-only spinner bind position 3, so it appears in the mapped array.
        sViewsWithIds.put(R.id.discreteNumber, 3);
    }
    public final CardView mboundView0;
    public MemberReviewBinding.ClickListenerHolder mBindingClickAvatarJavaLangObjectAndroidViewViewOnClickListener;

    public MemberReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MemberReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields; position 3 is the spinner from sViewsWithIds, 2 is the header
        // and 1 is the avatar.
        super(bindingComponent, root, 0, (AppCompatSpinner) bindings[3]
            , (MemberReviewHeaderView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.headerView.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is rebind all and is part of both masks tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            // Both known ids go through the public setters; any other id falls through and returns
            // false.
            setReviewFilter((DiscreetTrackingQuestion) variable);
        }
        else if (53 == variableId) {
            setOnClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewFilter(DiscreetTrackingQuestion ReviewFilter) {
        this.mReviewFilter = ReviewFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setOnClickHandler(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscreetTrackingQuestion reviewFilter = mReviewFilter;
        View.OnClickListener onClickListener = mOnClickListener;
        Review reviewFilterReview = null;
        MemberReviewBinding.ClickListenerHolder onClickHandlerJavaLangObjectAndroidViewViewOnClickListener = null;

        // 0x5 is the review filter or rebind all; a null filter leaves the review null for
        // bindReviewHeader.
        if ((dirtyFlags & 0x5L) != 0) {
                if (reviewFilter != null) {
                    // read reviewFilter.review
                    reviewFilterReview = reviewFilter.review;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener leaves the local holder null, so the avatar's click listener is
                // set to null.
                if (onClickListener != null) {
                    // The holder is created once and then reused with only its value changing, so
                    // the avatar keeps the same listener object across rebinds.
                    onClickHandlerJavaLangObjectAndroidViewViewOnClickListener = mBindingClickAvatarJavaLangObjectAndroidViewViewOnClickListener;
                    if (mBindingClickAvatarJavaLangObjectAndroidViewViewOnClickListener == null) {
                        onClickHandlerJavaLangObjectAndroidViewViewOnClickListener = new MemberReviewBinding.ClickListenerHolder();
                        mBindingClickAvatarJavaLangObjectAndroidViewViewOnClickListener = onClickHandlerJavaLangObjectAndroidViewViewOnClickListener;
                    }
                    onClickHandlerJavaLangObjectAndroidViewViewOnClickListener.value = onClickListener;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindReviewHeader(this.headerView, reviewFilterReview);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is the click handler or rebind all, so a review change alone does not reattach
            // the listener.
            this.avatarImage.setOnClickListener(onClickHandlerJavaLangObjectAndroidViewViewOnClickListener);
        }
    }

    // Forwards clicks to the currently bound listener.
    public static class ClickListenerHolder implements View.OnClickListener{
        public View.OnClickListener value;
        @Override
        public void onClick(View arg0) {
            // Delegates to whichever listener was stored in value most recently.
            this.value.onClick(arg0); 
        }
    }

    /* dirty flags:
        0x1L: reviewFilter
        0x2L: onClickHandler
        0x4L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
