/*
 * Binds a review item layout to a FeedViewModelBase held in mReviewer. Its four
 * ObservableField<String> members (description, author, image URL and title) are each observed in
 * one registration slot, and a change sets that field's dirty bit. executeBindings then rereads
 * only the affected strings and pushes them into the avatar, author text and image-URL text. Title
 * and description share one group because both feed the avatar. A tap on the action text goes
 * through PositionClickListener to onItemClick, which clears the reviewer's selection.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.model.review.FeedViewModelBase;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.ThumbsReviewView;

public class ThumbsReviewItemBinding extends AvatarReviewBinding implements PositionClickListener.OnItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Bits 1, 2, 4 and 8 follow description, author, image URL and title. Bit 16 means a new
     * reviewer and bit 32 a full invalidation.
     */
    public long mDirtyFlags;
    /**
     * Created with id 1; onItemClick ignores the id.
     */
    public final View.OnClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivIndicator, 5);
        sparseIntArray.put(R.id.thumbsView, 6);
        // Slots 1 to 4 have no ids here and are reached only through the fields set in the
        // constructor.
        sparseIntArray.put(R.id.btnNext, 7);
    }

    public ThumbsReviewItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private ThumbsReviewItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of registration slots; they are ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, view, 4, (Button) bindings[7], (AvatarView) bindings[1], (ImageView) bindings[5],
                (ThumbsReviewView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.avatarView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.authorText.setTag(null);
        this.imageUrlText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // i is the slot given to updateRegistration in executeBindings; only field id 0 (a
            // whole-value change) marks the binding dirty.
            return onChangeReviewerDescription((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeReviewerAuthor((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeReviewerImageUrl((ObservableField) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeReviewerTitle((ObservableField) obj, i2);
    }

    private boolean onChangeReviewerDescription(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeReviewerAuthor(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeReviewerImageUrl(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeReviewerTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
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
            // Bit 32 appears in every group mask, so a full invalidation rebinds all views and
            // wires the click listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The flags are read and cleared under the lock, so changes arriving during binding
            // set fresh bits for the next pass.
            this.mDirtyFlags = 0;
        }
        FeedViewModelBase reviewer = this.mReviewer;
        long j2 = j & 63;
        if (j2 != 0) {
            // 57 is 32 + 16 + 8 + 1, so a change to either description or title rereads both. The
            // avatar needs both values together.
            if ((j & 57) != 0) {
                ObservableField<String> description = reviewer != null ? reviewer.getDescription() : null;
                ObservableField<String> title = reviewer != null ? reviewer.getTitle() : null;
                // Re-registering moves the slot's observer to the current reviewer's field, or
                // drops it when the reviewer is null.
                updateRegistration(0, description);
                updateRegistration(3, title);
                str = description != null ? description.get() : null;
                str3 = title != null ? title.get() : null;
            } else {
                str = null;
                str3 = null;
            }
            // 50 is 32 + 16 + 2: the author group runs on full invalidation, a new reviewer or an
            // author change.
            if ((50 & j) != 0) {
                ObservableField<String> observableField3 = reviewer != null ? reviewer.getAuthor() : null;
                updateRegistration(1, observableField3);
                if (observableField3 != null) {
                    str2 = observableField3.get();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // 52 is 32 + 16 + 4: the image URL group.
            if ((52 & j) != 0) {
                ObservableField<String> observableField = reviewer != null ? reviewer.getImageUrl() : null;
                updateRegistration(2, observableField);
                if (observableField != null) {
                    str4 = observableField.get();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        if ((j & 57) != 0) {
            // The title comes first and the description second. With no reviewer, both are null.
            BindingAdapters.setAvatar(this.avatarView, str3, str, 24.0f, null, null);
        }
        if ((32 & j) != 0) {
            // Attached only on full invalidation; the listener outlives reviewer changes because
            // it reads mReviewer at click time.
            this.actionText.setOnClickListener(this.clickListener);
        }
        if ((50 & j) != 0) {
            TextViewBindingAdapter.setText(this.authorText, str2);
        }
        if ((j & 52) != 0) {
            BindingAdapters.bindText(this.imageUrlText, str4);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        FeedViewModelBase feedViewModelBase = this.mReviewer;
        // With no reviewer, the tap is ignored.
        boolean z = feedViewModelBase != null;
        if (z) {
            feedViewModelBase.clearSelection();
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (79 != i) {
            return false;
        }
        this.mReviewer = (FeedViewModelBase) obj;
        synchronized (this) {
            // Bit 16 is in every group mask, so all four fields re-register against the new
            // reviewer.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(79);
        requestRebind();
        return true;
    }
}
