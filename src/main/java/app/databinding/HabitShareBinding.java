/*
 * Binds a habit-sharing layout with a header, two images, a name, a subtitle and three action
 * texts, with no variables or observed fields. The public constructor collects nine views through
 * mapBindings and hands them to MultiTextBaseBinding. Slot zero is the root and viewIdMap fills
 * slots one to eight. After construction the only state is dirtyFlags: invalidateAll marks it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that clear
 * is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class HabitShareBinding extends MultiTextBaseBinding {
  /**
   * Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is left for
   * the root layout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  static {
    viewIdMap.put(R.id.tvHeader, 1);
    viewIdMap.put(R.id.ivHabitBack, 2);
    viewIdMap.put(R.id.ivHabitIcon, 3);
    viewIdMap.put(R.id.tvHabitName, 4);
    viewIdMap.put(R.id.tvSubtitle, 5);
    viewIdMap.put(R.id.tvShotVideo, 6);
    viewIdMap.put(R.id.tvWriteMessage, 7);
    viewIdMap.put(R.id.tvNoThanks, 8);
  }

  public HabitShareBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  // Takes the views collected by mapBindings, indexed as in the layout.
  private HabitShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[8],
        (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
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
    synchronized (this) {
        // Nothing is bound here, so running bindings only clears the pending mark.
        this.dirtyFlags = 0;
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
