/*
 * Binds a card layout whose button forwards clicks to a listener variable. Setting the listener
 * records a dirty bit and requests a rebind. executeBindings later reads the bits, wraps the
 * listener in a single reused ClickListenerWrapper and installs it on the button. The title,
 * description and image views are only looked up by id and get no bound values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;

public class ClickableCardBinding extends ButtonItemBinding {
  
  public static final SparseIntArray sViewsWithIds;
  static {

    // Maps view ids to slots in the array that mapBindings fills. Slots 2 to 4 go to the title,
    // description and image views. Slots 0 and 1 are not listed here and come from the views the
    // layout marks for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvDescription, 3);
    sViewsWithIds.put(R.id.imageView, 4);
  }
  
  public ClickListenerWrapper clickListenerWrapper;
  public long mDirtyFlags = -1L;
  @NonNull
  public final CardView cardRoot;
  
  
  public ClickableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, matching the casts in the private constructor: the card root at 0, the button at
    // 1 and the three id-mapped views at 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
    // Clearing the tags drops the binding markers that mapBindings read. Storing this under
    // R.id.dataBinding on the root lets the binding be found from the view later.
    this.button.setTag(null);
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty so that the first executeBindings pass installs the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the all bit 0x2 is set, but executeBindings tests with mask 0x3, so either this bit
        // or the listener bit 0x1 makes the button rebind.
        mDirtyFlags = 0x2L;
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
    if (56 == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
          // Bits are ORed under the lock, so setters called before a pass accumulate and are all
          // handled by one executeBindings run.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(56);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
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
        // The flags are copied and cleared under the lock. A setter that runs after this point
        // sets fresh bits and schedules another pass, so its change is not lost.
        mDirtyFlags = 0;
    }
        ClickListenerWrapper clickListenerValue = null;
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves clickListenerValue null, so the button's click listener is
            // cleared rather than set to a wrapper.
            if (clickListener != null) {
                // reuse one wrapper around clickListener
                clickListenerValue = clickListenerWrapper;
                if (clickListenerValue == null) {
                    clickListenerValue = new ClickListenerWrapper();
                    clickListenerWrapper = clickListenerValue;
                }
                // Example: setting listener A, binding, then setting B reuses the same wrapper and
                // only swaps value, so the button is handed the same wrapper object both times.
                clickListenerValue.value = clickListener;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListenerValue);
        }
    }
    /**
     * Delegates each click to value, which executeBindings assigns only from a non-null listener.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        public View.OnClickListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): all
    flag mapping end*/
}
