/*
 * Binds the sticker card layout, which has no variables. The constructor maps the root and four
 * views by id into a five-slot array. Since nothing is observed or bound, executeBindings only
 * clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

public class StickerFromBindingImpl extends StickerFromBinding {

  public static final SparseIntArray sViews;
  static
  {
    // The title, avatar, message and action ids map to slots 1 to 4; slot 0 is the root
    // ConstraintLayout.
    sViews = new SparseIntArray();
    sViews.put(R.id.sticker_from_title, 1);
    sViews.put(R.id.sticker_from_avatar, 2);
    sViews.put(R.id.sticker_from_message, 3);
    sViews.put(R.id.sticker_from_action, 4);
  }

  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout mboundView0;

  public StickerFromBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViews));
  }

  private StickerFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, so onFieldChange always
    // reports no change.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  /**
   * Setting 1 is enough to make hasPendingBindings true until the next executeBindings clears it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
