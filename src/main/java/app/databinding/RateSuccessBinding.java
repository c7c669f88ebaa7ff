/*
 * Binds a rate-success card whose four child views are only looked up by id and receive no bound
 * values. Dirty state is a single all bit. invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it. After one pass, hasPendingBindings returns false until the next
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;

public class RateSuccessBinding extends CardContainerBinding {
  
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the id-mapped children. Slot 0 is the card root, which mapBindings fills
    // from the layout.
    sViewsWithIds.put(R.id.rate_success_title, 1);
    sViewsWithIds.put(R.id.rate_success_icon, 2);
    sViewsWithIds.put(R.id.rate_success_message, 3);
    sViewsWithIds.put(R.id.rate_success_change, 4);
  }
  public long mDirtyFlags = -1L;
  
  
  public RateSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private RateSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pass slot 4 (change), slot 2 (icon), slot 3 (message) and slot 1 (title) to the
    // parent constructor in that order, after the card in slot 0.
    super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return true;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
      // There is nothing to bind, so the pass only resets the flags under the same lock that
      // invalidateAll uses.
      synchronized (this) {
          mDirtyFlags = 0;
      }
  }
  /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
