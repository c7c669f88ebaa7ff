/*
 * Binds a review view model's four observable string fields to two avatar views and two text
 * views, and sends clicks on the action view back to the view model. setVariable and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits,
 * re-reads only the fields whose bits are set, re-registers observers on them and writes the
 * values into the views. The constructor ends with invalidateAll, so the first pass fills every
 * view and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.growth_review.ElsaVelView;

import app.BindingAdapters;
import app.model.review.FeedViewModelBase;
import app.ui.click.PositionClickListener;

public class ElsaVelBinding2 extends ElsaVelBinding
    implements PositionClickListener.OnItemClickCallback {

  /**
   * Maps view ids to slots in the array built by mapBindings; slots 6 and 7 hold the growth view
   * and next button, which no expression updates.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // flags 0x1..0x8: observed fields, 0x10: view model, 0x20: invalidate all
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener actionClickListener;

  static {
    sViewsWithIds.put(R.id.growthView, 6);
    sViewsWithIds.put(R.id.btnNext, 7);
  }

  public ElsaVelBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
  }

  private ElsaVelBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots 1 to 7 go to the superclass fields, and slot 0, the root layout, is kept here.
    super(bindingComponent, view, 4, (Button) bindings[7], (ElsaVelView) bindings[6],
        (AvatarView) bindings[2], (AvatarView) bindings[1], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3]);
    avatarLeft.setTag(null);
    avatarRight.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    actionView.setTag(null);
    descriptionView.setTag(null);
    messageView.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    view.setTag(R.id.dataBinding, this);
    // Source id 1 comes back to onItemClick, which ignores it because this is the only listener.
    actionClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 79 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (79 == variableId) {
      mReviewViewModel = (FeedViewModelBase) variable;
      synchronized (this) {
        // Bit 0x10 appears in every field mask in executeBindings, so replacing the view model
        // re-reads all four fields.
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(79);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FeedViewModelBase viewModel = mReviewViewModel;
    String description;
    String message;
    String avatarUrl;
    String avatarName;
    if ((0x3fL & dirtyFlags) != 0L) {
      // 0x39 is field 0 (0x1), field 3 (0x8), the view model (0x10) and invalidate-all (0x20).
      // Both avatar values are read together, so a change to either one refreshes both avatars.
      // Example: a change on local field 3 sets 0x8, which matches this mask but neither 0x32 nor
      // 0x34, so only the avatars are redrawn.
      if ((dirtyFlags & 0x39L) != 0L) {
        ObservableField<String> avatarNameField;
        ObservableField<String> avatarUrlField;
        if (viewModel != null) {
          avatarNameField = viewModel.getDescription();
          avatarUrlField = viewModel.getTitle();
        } else {
          avatarNameField = null;
          avatarUrlField = null;
        }
        // Ties each local field id to its observable so later changes come back through
        // onFieldChange with that id; a null observable drops the old registration.
        updateRegistration(0, avatarNameField);
        updateRegistration(3, avatarUrlField);
        avatarName = avatarNameField != null ? avatarNameField.get() : null;
        if (avatarUrlField != null) {
          avatarUrl = avatarUrlField.get();
        } else {
          avatarUrl = null;
        }
      } else {
        avatarName = null;
        avatarUrl = null;
      }
      // 0x32 is field 1 plus the view-model and invalidate-all bits.
      if ((dirtyFlags & 0x32L) != 0L) {
        ObservableField<String> descriptionField;
        if (viewModel != null) {
          descriptionField = viewModel.getAuthor();
        } else {
          descriptionField = null;
        }
        updateRegistration(1, descriptionField);
        if (descriptionField != null) {
          description = descriptionField.get();
        } else {
          description = null;
        }
      } else {
        description = null;
      }
      // 0x34 is field 2 plus the view-model and invalidate-all bits.
      if ((dirtyFlags & 0x34L) != 0L) {
        ObservableField<String> messageField;
        if (viewModel != null) {
          messageField = viewModel.getImageUrl();
        } else {
          messageField = null;
        }
        updateRegistration(2, messageField);
        if (messageField != null) {
          message = messageField.get();
        } else {
          message = null;
        }
      } else {
        message = null;
      }
    } else {
      // With no dirty bits every value stays null, and no view below is touched because each mask
      // is a subset of 0x3f.
      message = null;
      avatarName = null;
      description = null;
      avatarUrl = null;
    }
    if ((0x39L & dirtyFlags) != 0L) {
      // The left avatar passes 24.0F where the right avatar passes null; otherwise both get the
      // same url and name.
      BindingAdapters.setAvatar(avatarLeft, avatarUrl, avatarName, 24.0F, null, null);
      BindingAdapters.setAvatar(avatarRight, avatarUrl, avatarName, null, null, null);
    }
    // The click listener never changes, so it is attached only on a full invalidation.
    if ((0x20L & dirtyFlags) != 0L) {
      actionView.setOnClickListener(actionClickListener);
    }
    if ((0x32L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(descriptionView, description);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      BindingAdapters.bindText(messageView, message);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local ids 0 to 3 follow the updateRegistration calls and map to bits 0x1, 0x2, 0x4 and 0x8.
    // Only fieldId 0 sets a bit; any other fieldId returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          ObservableField field = (ObservableField) object;
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 8L;
              changed = true;
            }
          }
          return changed;
        }
        ObservableField field = (ObservableField) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      ObservableField field = (ObservableField) object;
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    ObservableField field = (ObservableField) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // A click before any view model is set does nothing.
    FeedViewModelBase viewModel = mReviewViewModel;
    if (viewModel != null) {
      viewModel.clearSelection();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial -1, counts as pending work.
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x20 instead of OR-ing it in, which is enough because every mask in
      // executeBindings includes that bit.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }
}
