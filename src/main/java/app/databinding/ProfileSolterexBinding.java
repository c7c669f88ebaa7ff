/*
 * Binds a profile screen with a toolbar, a preview image and four action texts, with no variables
 * or observed fields. Its one bound effect is a fixed call to BindingAdapters.applySolterexState
 * on the superclass's divider view. That call is made on the first executeBindings after
 * construction or after an invalidateAll. Between those points, dirtyFlags holds the pending bit
 * that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

import app.BindingAdapters;

public class ProfileSolterexBinding extends TitleDividerBinding {
  /**
   * Maps the six view ids to slots 1 to 6 of the array that mapBindings returns; slot 0 is the
   * root layout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  static {
    viewIdMap.put(R.id.profile_solterex_toolbar, 1);
    viewIdMap.put(R.id.profile_solterex_preview, 2);
    viewIdMap.put(R.id.profile_solterex_change_outfit, 3);
    viewIdMap.put(R.id.profile_solterex_edit, 4);
    viewIdMap.put(R.id.profile_solterex_selfie, 5);
    viewIdMap.put(R.id.profile_solterex_unlink, 6);
  }

  public ProfileSolterexBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  // Takes the views collected by mapBindings, indexed as in the layout.
  private ProfileSolterexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the toolbar id, is cast only to View, so the superclass receives it without a
    // narrower type.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4],
        (AppCompatImageView) bindings[2], (TextView) bindings[5], (View) bindings[1],
        (TextView) bindings[6]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, so the constant state is applied once per invalidation
    // rather than on every pass.
    if ((dirtyFlagsLocal & 0x1) != 0) {
      BindingAdapters.applySolterexState(this.divider, false, false, true, false, false, false, false, false, false,
          false, false, false, false, false, false, false, false);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
