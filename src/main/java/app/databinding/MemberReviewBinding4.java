/*
 * Binds a review card. setViewModel stores a FlexibleTrackingQuestion whose review feeds the
 * header view, and setClickListener stores a listener for the avatar image. Each setter sets a bit
 * and requests a rebind; executeBindings clears the bits and touches only the views whose bits are
 * set. The avatar always receives the one ClickDelegate kept in mListener, so a new listener only
 * changes the delegate's target.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.data.dto.Review;
import app.measure.FlexibleTrackingQuestion;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public class MemberReviewBinding4 extends MemberReviewBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFlexibleNumber, 3);
    }

    public final CardView mRoot;

    /**
     * Bits: 1 view model, 2 click listener, 4 full invalidate. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public MemberReviewBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MemberReviewBinding4(DataBindingComponent bindingComponent, View root, Object[] b) {
        // b[3] is the number input mapped by id through sViewsWithIds. Only the header and avatar
        // have their tags cleared below.
        super(bindingComponent, root, 0,
              (EditText) b[3],
              (MemberReviewHeaderView) b[2],
              (ImageView) b[1]);

        super.headerView.setTag(null);
        super.avatarImage.setTag(null);

        this.mRoot = ((CardView) b[0]);
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        if (26 == variableId) {
            setViewModel((FlexibleTrackingQuestion) variable_);
        } else if (53 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable_);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void executeBindings() {
        long rebindDirtyFlags;
        FlexibleTrackingQuestion lclViewModel;
        View.OnClickListener lclClickListener;
        Review reviewModelReview;

        synchronized (this) {
            rebindDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        lclViewModel = super.viewModel;
        lclClickListener = super.clickListener;

        // Masks 5 and 6 each combine one variable bit with the invalidate bit 4.
        long viewModelDirty = rebindDirtyFlags & 5L;
        ClickDelegate mListener = null;

        // A null view model, or a pass without bit 1 or 4, gives a null review. That null only
        // reaches the header when viewModelDirty is set.
        reviewModelReview = viewModelDirty != 0L && lclViewModel != null ? lclViewModel.review : null;

        long clickListenerDirty = rebindDirtyFlags & 6L;

        if (clickListenerDirty != 0L && lclClickListener != null) {
            mListener = this.mListener;

            // The delegate is created on first need and then reused on later passes.
            if (mListener == null) {
                mListener = new ClickDelegate();
                this.mListener = mListener;
            }
            mListener.mWrapped = lclClickListener;
        }

        if (viewModelDirty != 0L) {
            BindingAdapters.bindReviewHeader(super.headerView, reviewModelReview);
        }

        // When the stored listener is null, mListener stays null, so the avatar's click listener
        // is cleared. Example: setClickListener(null) sets bit 2, clickListenerDirty is 2, and
        // setOnClickListener(null) runs.
        if (clickListenerDirty != 0L) {
            super.avatarImage.setOnClickListener(mListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable FlexibleTrackingQuestion var1) {
        super.viewModel = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener var1) {
        super.clickListener = var1;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    // wraps click listener
    public static class ClickDelegate implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener mWrapped;

        @Override
        public void onClick(View var1) {
            // Forwards to the listener last stored by executeBindings. The delegate is attached to
            // a view only after mWrapped has been assigned.
            this.mWrapped.onClick(var1);
        }
    }

    /**
     * Kept across rebinds so that the same delegate instance stays on the avatar.
     */
    public ClickDelegate mListener;
}
