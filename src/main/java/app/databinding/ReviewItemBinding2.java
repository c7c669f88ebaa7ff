/*
 * Binds an ImageTrackingQuestion's review into a card header and attaches a click handler to the
 * avatar image. setReview sets bit 1, setClickHandler bit 2 and invalidateAll bit 4.
 * executeBindings clears them under the lock, rebuilds the header for bits 1 or 4 and reinstalls
 * the avatar click for bits 2 or 4. The click goes through one reused DelegatingClickListener
 * whose delegate is replaced on each pass.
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

public class ReviewItemBinding2 extends ReviewImageBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public DelegatingClickListener mOldListener;
    public final CardView mBoundView0;

    /**
     * Forwards each click to delegate; executeBindings installs the wrapper only after assigning
     * it a non-null delegate, and never writes null into delegate.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // thumbsView is found by id into slot 3; slots 0 to 2 come from binding tags.
        sparseIntArray.put(R.id.thumbsView, 3);
    }

    public ReviewItemBinding2(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    // The bindings array holds the layout's views by index
    private ReviewItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (MemberReviewHeaderView) bindings[2], (ImageView) bindings[1], (ImageReviewView) bindings[3]);
        this.mDirtyFlags = -1;
        this.headerView.setTag(null);
        this.avatarImage.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.mBoundView0 = cardView;
        cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageTrackingQuestion imageTrackingQuestion = this.viewModel;
        View.OnClickListener onClickListener = this.clickListener;
        long reviewFlags = dirtyFlags & 5;
        DelegatingClickListener delegatingClickListener = null;
        // The review is read only when bit 1 or 4 is set and the question is non-null; otherwise
        // it stays null.
        Review review = reviewFlags != 0 && imageTrackingQuestion != null ? imageTrackingQuestion.review : null;
        // Mask 6 is bit 2 or bit 4. With setClickHandler(l) alone the flags are 2: 2 & 5 = 0
        // leaves the header untouched, and 2 & 6 = 2 gives the wrapper l and sets it on the
        // avatar.
        long clickFlags = dirtyFlags & 6;
        if (clickFlags != 0 && onClickListener != null) {
            // Reuse one wrapper listener and only swap its delegate
            delegatingClickListener = this.mOldListener;
            if (delegatingClickListener == null) {
                delegatingClickListener = new DelegatingClickListener();
                this.mOldListener = delegatingClickListener;
            }
            delegatingClickListener.delegate = onClickListener;
        }
        if (reviewFlags != 0) {
            BindingAdapters.bindReviewHeader(this.headerView, review);
        }
        if (clickFlags != 0) {
            // With a null handler the wrapper variable stays null here, so the avatar's click
            // listener is cleared.
            this.avatarImage.setOnClickListener(delegatingClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so a full pass rebinds both the header and the click.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies id 53, the same id setVariable routes to this setter.
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setReview(ImageTrackingQuestion imageTrackingQuestion) {
        this.viewModel = imageTrackingQuestion;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 26 goes to setReview and 53 to setClickHandler; any other id returns false.
        if (26 == variableId) {
            setReview((ImageTrackingQuestion) variable);
        } else {
            if (53 != variableId) {
                return false;
            }
            setClickHandler((View.OnClickListener) variable);
        }
        return true;
    }
}
