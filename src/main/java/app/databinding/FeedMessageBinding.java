/*
 * Binds one feed message card. Six setters each store a value, set one dirty bit, notify and
 * request a rebind. executeBindings then reads the accumulated bits once under the lock to decide
 * which adapters to call. The created nomination drives the header, image grid and text
 * visibility; position, like state and the two runnables drive the upload actions; and the message
 * object drives the expandable text. A full invalidation (bit 64) makes every block run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.feed.model.CreatedNomination;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedUploadActionsView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import java.util.List;

public class FeedMessageBinding extends FeedMessageItemBinding  {

    public static final SparseIntArray idTagMap;
    static {
        idTagMap = new SparseIntArray();
        // Only the container is found by id. The other views come from the layout's binding tags
        // and fill the slots cast in the constructor.
        idTagMap.put(R.id.clContainer, 6);
    }


    public final FeedActionButtonsView actionButtons;
    public final FeedUploadActionsView uploadActions;

    /**
     * Bits: 1 view model, 2 position, 4 onExpand, 8 message, 16 liked, 32 onAction, 64 full
     * rebind. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public FeedMessageBinding(DataBindingComponent m1LifecycleOwner, View view) {
        this(m1LifecycleOwner, view, mapBindings(m1LifecycleOwner, view, 7, null, idTagMap));
    }

    private FeedMessageBinding(DataBindingComponent m1LifecycleOwner, View view, Object[] objArray) {
        super(m1LifecycleOwner, view, 0, (ConstraintLayout) objArray[6], (CardView) objArray[0], (FeedStyleableExpandTextView) objArray[2], (FeedItemHeaderView) objArray[1], (ImagesGridView) objArray[3]);
        this.card.setTag(null);
        this.actionButtons = (FeedActionButtonsView) objArray[4];
        this.actionButtons.setTag(null);
        this.uploadActions = (FeedUploadActionsView) objArray[5];
        this.uploadActions.setTag(null);
        this.expandText.setTag(null);
        this.headerView.setTag(null);
        this.imagesGrid.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        CharSequence messageText;
        int positionValue;
        boolean liked;

        String userFullName, profileImageUrl;
        List<MediaItem> galleryItems;

        // Stays 0 when the view model is null or unchanged, so in those cases the header receives
        // a zero time.
        long createdTime = 0L;
        // Reading and clearing the flags together under the lock means a setter that races with
        // this call either lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreatedNomination createdNomination = this.viewModel;

        Integer position2 = this.position;

        Runnable onAction = this.onAction;
        FeedMessage.Message message = this.message;
        boolean buttonsVisible = false;


        Boolean liked2 = this.liked;

        Runnable onExpand = this.onExpand;

        boolean visibilityTextView = false;
        // 65 is 64 plus 1, so this block runs on a full rebind or when the view model changed.
        if ((j & 65) != 0L) {
            if (createdNomination != null) {
                galleryItems = createdNomination.galleryItems;
                profileImageUrl = createdNomination.profileImageUrl;

                messageText = createdNomination.message;
                userFullName = createdNomination.userFullName;
                createdTime = createdNomination.createdTime;
            } else {
                messageText = null;
                userFullName = null;
                galleryItems = null;
                profileImageUrl = null;
            }
            // The text is shown unless the message is an empty string
            String messageText2 = messageText != null ? messageText.toString() : null;
            // A null message also counts as visible: the ternary yields false, which the negation
            // turns into true. An empty string yields true from isEmpty, which becomes false.
            visibilityTextView = !(messageText2 != null ? messageText2.isEmpty() : false);
        } else {
            userFullName = null;
            galleryItems = null;
            profileImageUrl = null;
        }
        // 118 is 64+32+16+4+2, covering every input of the upload-actions binding. safeUnbox turns
        // a null position into 0 and a null liked into false.
        if ((j & 118) != 0L) {
            positionValue = ViewDataBinding.safeUnbox(position2);
            liked = ViewDataBinding.safeUnbox(liked2);
        } else {
            positionValue = 0;
            liked = false;
        }
        // 72 is 64 plus 8, so this is non-zero on a full rebind or when the message changed.
        long likedTextViewinverseVisibilityTextViewaddenExpandVisibilityActionButtonsVisibility = j & 72;
        // Runs only on a full rebind, binding the action buttons hidden with zero values and no
        // callbacks, because buttonsVisible stays false in this method.
        if ((j & 64) != 0L) {
            BindingAdapters.bindActionButtons(this.actionButtons, buttonsVisible, 0, 0, null, null, null, null, null);
        }
        if ((j & 118) != 0L) {
            BindingAdapters.bindUploadActions(this.uploadActions, onExpand, onAction, positionValue, liked);
        }
        if ((j & 65) != 0L) {
            BindingAdapters.bindVisible(this.expandText, visibilityTextView);
            // The full name is passed in two argument positions, and the size argument is fixed at
            // 24.
            BindingAdapters.bindHeader(this.headerView, profileImageUrl, null, 24.0f, userFullName, null, userFullName, createdTime, true, null);
            BindingAdapters.setImages(this.imagesGrid, galleryItems);
        }
        // The local already holds j & 72, so ANDing it with j again leaves the result unchanged.
        if ((likedTextViewinverseVisibilityTextViewaddenExpandVisibilityActionButtonsVisibility & j) != 0L) {
            BindingAdapters.bindMessage(this.expandText, message, null, null, false, false, null);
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
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each recognised id goes to its typed setter, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (26 == variableId) {
            setViewModel((CreatedNomination) value);
            return true;
        } else if (30 == variableId) {
            setPosition((Integer) value);
            return true;
        } else if (44 == variableId) {
            setOnExpand((Runnable) value);
            return true;
        } else if (16 == variableId) {
            setMessage((FeedMessage.Message) value);
            return true;
        } else if (24 == variableId) {
            setLiked((Boolean) value);
            return true;
        } else if (59 == variableId) {
            setOnAction((Runnable) value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setMessage(FeedMessage.Message value) {
        this.message = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setLiked(Boolean value) {
        this.liked = value;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setViewModel(CreatedNomination createdNomination) {
        this.viewModel = createdNomination;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setPosition(Integer num) {
        this.position = num;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setOnExpand(Runnable runnable) {
        this.onExpand = runnable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public void setOnAction(Runnable runnable) {
        this.onAction = runnable;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }
}
