/*
 * Binds a layout that holds only a RecyclerView list and has no layout variables, so there is
 * nothing to observe or recompute.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

public class RecyclerBinding4 extends RecyclerListBinding {

  // data
  public long dirtyFlags = -1L;

  public RecyclerBinding4(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0,
          (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
    this.list.setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id, so any variable set here counts as accepted while nothing is
    // stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no bound values, a bind only clears the 0x1 bit from invalidateAll, which turns
    // hasPendingBindings false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
