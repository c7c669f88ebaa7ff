/*
 * Keeps a card layout's icon, label text, caption text and action button in step with a
 * GoalsStrategyAbuseViewModel. setVariable and the LiveData callbacks in onFieldChange only set
 * bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the lock, reads just the model values whose bits are set, re-registers the watched LiveData and
 * pushes the results into the views. Bits 0x1, 0x2 and 0x4 stand for the label, caption and icon
 * LiveData, 0x8 for the model variable and 0x10 for a full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

import app.BindingAdapters;
import app.goals.strategy.abuse.GoalsStrategyAbuseViewModel;

public class CardActionBinding extends PhotoItemBinding {

  // views
  public final ConstraintLayout rootLayout;

  public final MaterialButton button;

  // data
  public long dirtyFlags = -1L;

  public CardActionBinding(DataBindingComponent bindingComponent, View view) {
    // Builds a five-slot view array: slot 0 is the root, slots 2, 3 and 1 go to the superclass
    // views, and slot 4 is the button.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }

  private CardActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 3 is how many observable fields this binding watches, matching local ids 0 to 2 in
    // onFieldChange and executeBindings.
    super(bindingComponent, view, 3,
          (ImageView) bindings[2],
          (TextView) bindings[3],
          (TextView) bindings[1]);
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button = (MaterialButton) bindings[4];
    this.button.setTag(null);
    this.label.setTag(null);
    this.caption.setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 79 is the generated id of the "model" layout variable
    if (79 == variableId) {
      // The cast throws if id 79 arrives with another type; any other id leaves all state alone
      // and returns false.
      this.model = (GoalsStrategyAbuseViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(79);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        MutableLiveData<?> modelLabel = (MutableLiveData<?>) object;
        // Field id 0 is the whole-value change reported for a watched LiveData; other ids mark
        // nothing and return false, so no rebind follows.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        MutableLiveData<?> modelCaption = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2 : {
        MutableLiveData<?> modelIcon = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing the bits under the lock means a change arriving during the bind sets
    // fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable icon = null;
    Runnable dismissRunnable = null;
    String label = null;
    GoalsStrategyAbuseViewModel model = this.model;
    MutableLiveData<String> caption = null;
    String caption1 = null;
    MutableLiveData<Drawable> icon1 = null;

    if (((dirtyFlags & 0x1fL) != 0)) {

      // 0x19 is a label change, a model change or full invalidation; for example a new model alone
      // (0x8) hits all four masks below and re-reads everything.
      if (((dirtyFlags & 0x19L) != 0)) {

        if (model != null) {
          // read model.label
          caption = model.getTitleText();
        }
        // Re-registering each pass moves the observer to the current model's LiveData and drops it
        // when that LiveData is null.
        updateLiveDataRegistration(0, caption);

        if (caption != null) {
          // read model.label.getValue()
          label = caption.getValue();
        }
      }
      if (((dirtyFlags & 0x1aL) != 0)) {

        // With a model present, the caption local is switched from the title LiveData to the body
        // LiveData before its value is read.
        if (model != null) {
          // read model.caption
          caption = model.getBodyText();
        }
        updateLiveDataRegistration(1, caption);

        if (caption != null) {
          // read model.caption.getValue()
          caption1 = caption.getValue();
        }
      }
      if (((dirtyFlags & 0x1cL) != 0)) {

        if (model != null) {
          // read model.icon
          icon1 = model.getIconDrawable();
        }
        updateLiveDataRegistration(2, icon1);

        if (icon1 != null) {
          // read model.icon.getValue()
          icon = icon1.getValue();
        }
      }
      // The dismiss runnable is not observed, so only a new model or invalidateAll refreshes it.
      if (((dirtyFlags & 0x18L) != 0)) {

        if (model != null) {
          // read model.dismissRunnable
          dismissRunnable = model.dismissRunnable;
        }
      }
    }
    if (((dirtyFlags & 0x1cL) != 0)) {
      this.icon.setImageDrawable(icon);
    }
    if (((dirtyFlags & 0x18L) != 0)) {
      BindingAdapters.bindClickRunnable(this.button, dismissRunnable);
    }
    if (((dirtyFlags & 0x19L) != 0)) {
      TextViewBindingAdapter.setText(this.label, label);
    }
    if (((dirtyFlags & 0x1aL) != 0)) {
      TextViewBindingAdapter.setText(this.caption, caption1);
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
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
