/*
 * Binds a pending-upload card. setReaction supplies the item shown in the header and the image
 * grid, while setIndex, setLoading, setOnImagesClick and setOnMoreClick supply the progress, the
 * show-actions flag and the share and cancel callbacks for the upload-actions view. Each setter
 * stores its field, ORs one bit into dirtyFlags and requests a rebind, and executeBindings then
 * reruns only the adapter calls whose inputs changed. Bit 0x20 from invalidateAll is in every
 * mask, and on that full pass the action buttons are bound once to fixed empty values.
 * onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.feed.model.CreatedReaction;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.FeedUploadActionsView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

import java.util.List;

public class FeedUploadBinding extends FeedImagesBinding  {

    /*flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): progress
        flag 2 (0x4L): onShareClick
        flag 3 (0x8L): showActions
        flag 4 (0x10L): onCancelClick
        flag 5 (0x20L): null
    flag mapping end*/
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The container is found by its R.id and placed in binding slot 5, so it is the one view here
     * that is located by id rather than by a binding tag, and it has no tag to clear.
     */
    static
    {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.clContainer, 5);
    }
    // views
    public final FeedActionButtonsView actionButtons;
    public final FeedUploadActionsView uploadActions;

    public FeedUploadBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5, and slot 5 is filled through VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private FeedUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (CardView) bindings[0]
            , (FeedItemHeaderView) bindings[1]
            , (ImagesGridView) bindings[2]
        );
        this.cardView.setTag(null);
        this.actionButtons = (FeedActionButtonsView) bindings[3];
        this.actionButtons.setTag(null);
        this.uploadActions = (FeedUploadActionsView) bindings[4];
        this.uploadActions.setTag(null);
        this.headerView.setTag(null);
        this.imagesGridView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // dirtyFlags is initialised to -1 before this body runs; invalidateAll replaces it with
        // 0x20 so that the first pass is a full rebind.
        this.invalidateAll();
    }

    /**
     * flags bitset
     */
    public long dirtyFlags = -1L;


    /**
     * Maps the five known ids to the typed setters; an unknown id returns false and changes no
     * state. For example, id 44 goes to setOnImagesClick, which stores onShareClick under bit 0x4.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch(variableId) {
            case 26 : {
                this.setReaction((CreatedReaction) value);
                break;
            }
            case 30 : {
                this.setIndex((java.lang.Integer) value);
                break;
            }
            case 44 : {
                this.setOnImagesClick((java.lang.Runnable) value);
                break;
            }
            case 24 : {
                this.setLoading((java.lang.Boolean) value);
                break;
            }
            case 59 : {
                this.setOnMoreClick((java.lang.Runnable) value);
                break;
            }
            default : {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Mask 0x21 covers the item and 0x3e covers the upload-action inputs (progress, share,
     * show-actions, cancel), each together with the full-rebind bit 0x20. For example, after
     * setIndex(40) only 0x2 is dirty, so only bindUploadActions reruns, receiving progress 40 and
     * the other three inputs again from their fields.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock means a setter called during this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        CreatedReaction item = this.item;
        // item.galleryItems
        List<MediaItem> itemGalleryItems = null;
        // progress
        java.lang.Integer progress = this.progress;
        // onShareClick
        java.lang.Runnable onShareClick = this.onShareClick;
        // item.profileImageUrl
        java.lang.String itemProfileImageUrl = null;
        // showActions
        java.lang.Boolean showActions = this.showActions;
        // item.userFullName
        java.lang.String itemUserFullName = null;
        // onCancelClick
        java.lang.Runnable onCancelClick = this.onCancelClick;
        // item.message
        java.lang.CharSequence itemMessage = null;
        // item.message.toString()
        java.lang.String itemMessageToString = null;
        // item.createdTime
        long itemCreatedTime = 0;


        // progress.intValue()
        int progressIntValue = 0;

        boolean showActionsJavaLangBooleanFalse = false;
        // Item fields are read only when the item bit or a full rebind is pending. With a null
        // item every value stays null or 0, and the header and the grid receive those defaults.
        if ((dirtyFlags & 0x21L) != 0) {



                if (item != null) {
                    // read item.galleryItems
                    itemGalleryItems = item.galleryItems;
                    // read item.profileImageUrl
                    itemProfileImageUrl = item.profileImageUrl;
                    // read item.userFullName
                    itemUserFullName = item.userFullName;
                    // read item.message
                    itemMessage = item.message;
                    // read item.createdTime
                    itemCreatedTime = item.createdTime;
                }


                // The message is a CharSequence and is turned into a String for the header; a null
                // message stays null.
                if (itemMessage != null) {
                    // read item.message.toString()
                    itemMessageToString = itemMessage.toString();
                }
        }
        // safeUnbox turns a null progress into 0 and a null showActions into false, so both reach
        // the adapter as primitives.
        if ((dirtyFlags & 0x3eL) != 0) {



                // read progress.intValue()
                progressIntValue = ViewDataBinding.safeUnbox(progress);
                // read showActions.booleanValue()
                showActionsJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showActions);
        }
        // Every argument is a constant, so this runs only on a full rebind, passing false, zero
        // counts and null callbacks.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.bindActionButtons(this.actionButtons, false, 0, 0, null, null, null, null, null);
        }
        // All four upload-action inputs are passed together, so a change to any one of them
        // rebinds the whole view.
        if ((dirtyFlags & 0x3eL) != 0) {
            BindingAdapters.bindUploadActions(this.uploadActions, onCancelClick, onShareClick, progressIntValue, showActionsJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The header receives the item's full name and message text, null in the initials slot
            // and the click slots, and a fixed true flag.
            BindingAdapters.bindFeedHeader(this.headerView, itemProfileImageUrl, null, 24f, itemUserFullName, null, itemMessageToString, itemCreatedTime, true, null);
            BindingAdapters.setImages(this.imagesGridView, itemGalleryItems);
        }
    }
    /**
     * Stores showActions under bit 0x8, which only the upload-actions block tests.
     */
    @Override
    public void setLoading(java.lang.Boolean ShowActions) {
        this.showActions = ShowActions;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Stores the item under bit 0x1; it affects the header and the image grid, not the action or
     * upload views.
     */
    @Override
    public void setReaction(CreatedReaction Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Stores progress under bit 0x2; a null value is later unboxed to 0.
     */
    @Override
    public void setIndex(java.lang.Integer Progress) {
        this.progress = Progress;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Stores the share callback under bit 0x4 for bindUploadActions.
     */
    @Override
    public void setOnImagesClick(java.lang.Runnable OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Stores the cancel callback under bit 0x10 for bindUploadActions.
     */
    @Override
    public void setOnMoreClick(java.lang.Runnable OnCancelClick) {
        this.onCancelClick = OnCancelClick;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns the full-rebind bit 0x20 and discards other pending bits, since every mask already
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }
    /**
     * No observable fields are registered, so every change notification is ignored and no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
