/*
 * Binds a feed nomination item: the message text, the nomination attachments view, a row of action
 * buttons and a click on the root. Each setter stores its value, ORs in one dirty bit and requests
 * a rebind. executeBindings then copies the bits and calls only the BindingAdapters whose inputs
 * changed, following the flag mapping at the end of the file. The root click listener is attached
 * once and reads the comment callback when the click happens, so changing that callback needs no
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.feed.FeedEventNomination;
import com.quaralio.lite_android.io.model.feed.FeedMessage;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import com.quaralio.lite_android.ui.view.FeedStyleableExpandTextView;
import com.quaralio.lite_android.ui.view.feed.FeedActionButtonsView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationMultipleView;
import com.quaralio.lite_android.ui.view.feed.FeedItemNominationView;

import app.BindingAdapters;
import d.a.a.r.y.a.mention.MentionSpanHost;
import app.ui.click.PositionClickListener;

public class FeedNominationBinding8 extends FeedNominationBinding7 implements PositionClickListener.OnItemClickCallback {
  
  public long mDirtyFlags = -1L;
  @NonNull
  public final FeedActionButtonsView actionButtons;
  
  // runs onCommentClick when the root is clicked
  @NonNull
  public final View.OnClickListener mRootClickListener;
  
  
  public FeedNominationBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots and no id table: root layout at 0, text at 1, attachments view at 2, action
    // buttons at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private FeedNominationBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FeedStyleableExpandTextView) bindings[1]
            , (FeedItemNominationMultipleView) bindings[2]
            );
    this.root.setTag(null);
    this.actionButtons = (FeedActionButtonsView) bindings[3];
    this.actionButtons.setTag(null);
    this.text.setTag(null);
    this.multipleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mRootClickListener = new PositionClickListener(this, 1);
    // The root click listener is created once per binding with source id 1. The initial
    // invalidation then makes the first pass bind every view and attach that listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the all bit 0x4000 is set. Every mask in executeBindings includes it, so this bit
        // alone triggers every adapter call.
        mDirtyFlags = 0x4000L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each branch casts to its expected type, so a value of another type throws
    // ClassCastException, while null passes the cast and is stored.
    if (27 == variableId) {
      this.mExpanded = (Boolean) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(27);
      requestRebind();
    }
    else if (49 == variableId) {
      this.mOnItemClick = (Runnable) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(49);
      requestRebind();
    }
    else if (42 == variableId) {
      this.mOnPhotoClick = (Runnable) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(42);
      requestRebind();
    }
    else if (50 == variableId) {
      this.mOnShareClick = (Runnable) variable;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(50);
      requestRebind();
    }
    else if (33 == variableId) {
      this.mNominationItem = (MentionSpanHost.OnMentionClickListener) variable;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(33);
      requestRebind();
    }
    else if (28 == variableId) {
      this.mCount = (Integer) variable;
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(28);
      requestRebind();
    }
    else if (47 == variableId) {
      // This bit is recorded only as pending state. No mask in executeBindings includes 0x40,
      // because onItemClick reads mOnCommentClick directly.
      this.mOnCommentClick = (Runnable) variable;
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(47);
      requestRebind();
    }
    else if (63 == variableId) {
      this.mOnMoreClick = (Runnable) variable;
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(63);
      requestRebind();
    }
    else if (52 == variableId) {
      // Delegates to the setter, so a direct call and a call by variable id set the same bit and
      // send the same notification.
      setSingleListener((FeedItemNominationView.ProfileClickListener) variable);
    }
    else if (15 == variableId) {
      this.mNomination = (FeedEventNomination) variable;
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(15);
      requestRebind();
    }
    else if (54 == variableId) {
      this.mOnLikeClick = (Runnable) variable;
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(54);
      requestRebind();
    }
    else if (39 == variableId) {
      setMultipleListener((FeedItemNominationMultipleView.AttachmentClickListener) variable);
    }
    else if (75 == variableId) {
      // accepted but not bound by this layout
      String titleType = (String) variable;
    }
    else if (7 == variableId) {
      this.mPosition = (Integer) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      notifyPropertyChanged(7);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setSingleListener(@Nullable FeedItemNominationView.ProfileClickListener SingleListener) {
        // Notifies with id 52, the same id that setVariable routes to this setter.
        this.mSingleListener = SingleListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
    @Override
    public void setMultipleListener(@Nullable FeedItemNominationMultipleView.AttachmentClickListener MultipleListener) {
        this.mMultipleListener = MultipleListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(39);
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // schedules a fresh rebind instead of being lost.
        mDirtyFlags = 0;
    }
        Boolean expanded = mExpanded;
        Runnable onItemClick = mOnItemClick;
        Runnable onPhotoClick = mOnPhotoClick;
        Runnable onShareClick = mOnShareClick;
        MentionSpanHost.OnMentionClickListener nominationItem = mNominationItem;
        Integer count = mCount;
        Runnable onMoreClick = mOnMoreClick;
        FeedItemNominationView.ProfileClickListener singleListener = mSingleListener;
        FeedEventNomination nomination = mNomination;
        Runnable onLikeClick = mOnLikeClick;
        FeedItemNominationMultipleView.AttachmentClickListener multipleListener = mMultipleListener;
        Integer position = mPosition;

        FeedMessage feedEventNominationFeedMessage = null;
        // Only a full invalidation reattaches the root listener, because that listener object
        // never changes.
        long dirtyFlagsForComment = dirtyFlags & 0x4000L;

        boolean expandedVal = false;
        boolean isEmptyTextVal = false;
        String nominationParentMessage = null;

        // 0x64af covers expanded, onItemClick, onPhotoClick, onShareClick, count, onMoreClick,
        // onLikeClick, position and all, which are every input of bindActionButtons. safeUnbox
        // turns a null expanded into false.
        if ((dirtyFlags & 0x64afL) != 0) {
            expandedVal = ViewDataBinding.safeUnbox(expanded);
        }
        // Guards the values derived from nomination. Text visibility needs the nomination or all
        // bits (0x4200). The message text also reacts to nominationItem (0x4210).
        if ((dirtyFlags & 0x4b10L) != 0) {
            if ((dirtyFlags & 0x4200L) != 0) {
                // A null nomination or a null parent leaves nominationParentMessage null.
                ParentNomination feedEventNominationParent = null;
                if (nomination != null) {
                    // read nomination.parent
                    feedEventNominationParent = nomination.getParent();
                }
                if (feedEventNominationParent != null) {
                    // read nomination.parent.message
                    nominationParentMessage = feedEventNominationParent.getMessage();
                }

                // True when the parent message is null or non-empty, false only for an empty
                // string. For example, "Hi" gives false ^ true = true, "" gives true ^ true =
                // false, and a missing parent or message gives false ^ true = true.
                isEmptyTextVal = ((nominationParentMessage != null) ? nominationParentMessage.isEmpty() : false) ^ true;
            }

            if ((dirtyFlags & 0x4210L) != 0) {
                if (nomination != null) {
                    // read nomination.feedMessage
                    feedEventNominationFeedMessage = nomination.getFeedMessage();
                }
            }
        }

        if ((dirtyFlagsForComment) != 0) {
            this.root.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x64afL) != 0) {
            BindingAdapters.bindActionButtons(this.actionButtons, expandedVal, count, position, onItemClick, onPhotoClick, onLikeClick, onShareClick, onMoreClick);
        }
        // Visibility and text are applied separately because they depend on different bits. A
        // change to nominationItem alone (0x10) redoes the text but not the visibility.
        if ((dirtyFlags & 0x4200L) != 0) {
            BindingAdapters.setShown(this.text, isEmptyTextVal);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            BindingAdapters.bindFeedMessage(this.text, feedEventNominationFeedMessage
                    , nominationItem, null, true, false, null);
        }
        // 0x4b00 is nomination, singleListener, multipleListener or all. The two listeners are
        // passed straight to the adapter along with the nomination.
        if ((dirtyFlags & 0x4b00L) != 0) {
            BindingAdapters.bindNomination(this.multipleView
                    , nomination, null, multipleListener, singleListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg) {
        // onItemClick ignores sourceId and callbackArg. The callback is read when the click
        // happens, so the latest one set through variable id 47 runs, and a null callback makes
        // the click do nothing.
        Runnable onCommentClick = mOnCommentClick;
        if (onCommentClick != null) {
            onCommentClick.run();
        }
    }
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): onPhotoClick
        flag 3 (0x8L): onShareClick
        flag 4 (0x10L): nominationItem
        flag 5 (0x20L): count
        flag 6 (0x40L): onCommentClick
        flag 7 (0x80L): onMoreClick
        flag 8 (0x100L): singleListener
        flag 9 (0x200L): nomination
        flag 10 (0x400L): onLikeClick
        flag 11 (0x800L): multipleListener
        flag 13 (0x2000L): position
        flag 14 (0x4000L): all
    flag mapping end*/
}
