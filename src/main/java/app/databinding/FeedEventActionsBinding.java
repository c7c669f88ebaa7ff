/*
 * Binds a feed event's action bar, with delete and edit rows and a separator between them, to a
 * FeedEventViewModel set as variable 79. Setting the model, or a change in either of its two
 * LiveData<Boolean> visibility flags, sets a dirty bit and requests a rebind. executeBindings then
 * reads both flags, re-registers their observers and sets the visibility of the rows and the
 * separator. Clicks on the rows reach onItemClick through PositionClickListener, which reads the
 * model's feed event and navigates to a delete dialog, a post editor or a nomination edit dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.navigation.NavDirections;
import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedEvent;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.FeedEventPost;
import com.quaralio.lite_android.ui.create_post.CreatePostParams;

import app.BindingAdapters;
import app.feed.deleteedit.ActionToCreatePost;
import app.feed.deleteedit.ActionToDeleteDialog;
import app.feed.deleteedit.ActionToEditNominationDialog;
import app.feed.deleteedit.FeedEventViewModel;
import app.ui.click.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class FeedEventActionsBinding extends ContentBinding2 implements PositionClickListener.OnItemClickCallback {
    /**
     * Puts the indicator image's id at slot 4 of the bindings array, so mapBindings finds that
     * view by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback37;
    public final View.OnClickListener mCallback38;
    /**
     * Dirty bits: 1 means the nomination LiveData changed, 2 the reaction LiveData, 4 the view
     * model was set, and 8 a full invalidate, which also installs the click listeners. Bits 0x10
     * and 0x20 are set only inside executeBindings, to record whether the reaction flag was false
     * or true. The starting value -1 has every bit set until the constructor's invalidateAll
     * replaces it.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ivIndicator, 4);
    }

    public FeedEventActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeedEventActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings fills
        // with the nomination and reaction LiveData.
        super(bindingComponent, root, 2, (ImageView) bindings[4], (View) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1]);
        separator.setTag(null);
        deleteLayout.setTag(null);
        editLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback37 = new PositionClickListener(this, 2);
        this.mCallback38 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full pass, because every mask tested in executeBindings
            // (0xf, 0xd, 0xe and 8) includes it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 79 is accepted; any other id returns false and changes nothing. An
        // object that is not a FeedEventViewModel makes the cast throw ClassCastException.
        if (79 != variableId) {
            variableSet = false;
        } else {
            this.mViewModel = (FeedEventViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPostOrNominationVisibleLive((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPostOrReactionVisibleLive((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPostOrNominationVisibleLive(LiveData<Boolean> ViewModelPostOrNominationVisibleLive, int fieldId) {
        // Only a change to the whole value (field id 0) counts; any other field id returns false
        // and marks nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPostOrReactionVisibleLive(LiveData<Boolean> ViewModelPostOrReactionVisibleLive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedEventViewModel viewModel = this.mViewModel;
        long changedFlags = dirtyFlags & 0xfL;
        boolean separatorVisible = false;
        boolean postOrReactionVisibleUnboxed;
        Boolean postOrReactionVisible;
        LiveData<Boolean> postOrNominationVisibleLive;
        Boolean postOrNominationVisible;
        if (changedFlags != 0) {
            // Mask 0xd covers a nomination change, a model change and a full invalidate. A change
            // to the reaction flag alone (bit 2) skips reading the nomination flag at this point.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    postOrNominationVisibleLive = viewModel.getPostOrNominationVisibleLive();
                } else {
                    postOrNominationVisibleLive = null;
                }
                updateLiveDataRegistration(0, postOrNominationVisibleLive);
                if (postOrNominationVisibleLive != null) {
                    postOrNominationVisible = postOrNominationVisibleLive.getValue();
                } else {
                    postOrNominationVisible = null;
                }
            } else {
                postOrNominationVisibleLive = null;
                postOrNominationVisible = null;
            }
            LiveData<Boolean> postOrReactionVisibleLive;
            if (viewModel != null) {
                postOrReactionVisibleLive = viewModel.getPostOrReactionVisibleLive();
            } else {
                postOrReactionVisibleLive = null;
            }
            // Re-registering slot 1 moves the observer to the current model's LiveData, or drops
            // it when the model or the LiveData is null.
            updateLiveDataRegistration(1, postOrReactionVisibleLive);
            if (postOrReactionVisibleLive != null) {
                postOrReactionVisible = postOrReactionVisibleLive.getValue();
            } else {
                postOrReactionVisible = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing model or an unset value
            // counts as not visible.
            postOrReactionVisibleUnboxed = ViewDataBinding.safeUnbox(postOrReactionVisible);
            if (changedFlags != 0) {
                // Records which branch was taken for the rest of the method: 0x20 when the
                // reaction flag is true, 0x10 when it is false. For example, setting a model whose
                // reaction flag is true gives dirty 0x4 | 0x20 = 0x24.
                if (postOrReactionVisibleUnboxed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            postOrReactionVisibleUnboxed = false;
            postOrReactionVisible = null;
            postOrNominationVisibleLive = null;
            postOrNominationVisible = null;
        }
        boolean postOrNominationVisibleUnboxed;
        // The nomination flag only matters for the separator when the reaction flag is true, so it
        // is read here only on the 0x20 branch. After a reaction-only change, this is the first
        // time the pass fetches it.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                postOrNominationVisibleLive = viewModel.getPostOrNominationVisibleLive();
            }
            updateLiveDataRegistration(0, postOrNominationVisibleLive);
            if (postOrNominationVisibleLive != null) {
                postOrNominationVisible = postOrNominationVisibleLive.getValue();
            }
            postOrNominationVisibleUnboxed = ViewDataBinding.safeUnbox(postOrNominationVisible);
        } else {
            postOrNominationVisibleUnboxed = false;
        }
        long bindFlags = dirtyFlags & 0xfL;
        // The separator is shown only when both action groups are visible.
        if (bindFlags != 0 && postOrReactionVisibleUnboxed) {
            separatorVisible = postOrNominationVisibleUnboxed;
        }
        if (bindFlags != 0) {
            BindingAdapters.setVisible(separator, separatorVisible);
        }
        if ((dirtyFlags & 8L) != 0) {
            deleteLayout.setOnClickListener(this.mCallback37);
            editLayout.setOnClickListener(this.mCallback38);
        }
        // Mask 0xe makes the delete row follow the reaction flag after a reaction, model or full
        // change. The row receives the boxed value, which may be null.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(deleteLayout, postOrReactionVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(editLayout, postOrNominationVisible);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from editLayout and falls through to the edit code below. Source id 2
        // comes from deleteLayout. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FeedEventViewModel feedEventViewModel = this.mViewModel;
                if (feedEventViewModel != null) {
                    FeedEvent feedEvent = feedEventViewModel.getFeedEvent();
                    Intrinsics.checkNotNullParameter(feedEvent, "feedEvent");
                    // The check throws if the model returns a null feed event, so no navigation
                    // happens in that case.
                    feedEventViewModel.navigate(new ActionToDeleteDialog(feedEvent), null, true, null);
                }
            }
            return;
        }
        FeedEventViewModel feedEventViewModel2 = this.mViewModel;
        if (feedEventViewModel2 != null) {
            FeedEvent feedEvent2 = feedEventViewModel2.getFeedEvent();
            // A post opens the post editor in WRITE_POST mode with the event, and a nomination
            // opens the nomination edit dialog. Any other event type, or a null model, leaves the
            // click with no effect.
            if (feedEvent2 instanceof FeedEventPost) {
                CreatePostParams params = new CreatePostParams("WRITE_POST", feedEvent2);
                Intrinsics.checkNotNullParameter(params, "params");
                NavDirections actionToCreatePost = new ActionToCreatePost(params);
                feedEventViewModel2.navigate(actionToCreatePost, null, true, null);
            } else if (feedEvent2 instanceof FeedEventNomination) {
                FeedEventNomination feedEventNomination = (FeedEventNomination) feedEvent2;
                Intrinsics.checkNotNullParameter(feedEventNomination, "feedEventNomination");
                NavDirections actionToEditNominationDialog = new ActionToEditNominationDialog(feedEventNomination);
                feedEventViewModel2.navigate(actionToEditNominationDialog, null, true, null);
            }
        }
    }
}
