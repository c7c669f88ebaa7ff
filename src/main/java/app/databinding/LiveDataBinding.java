/*
 * Abstract data-binding base holding one public, mutable LiveData<Boolean> reference named flag,
 * which starts null and is neither set nor read in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class LiveDataBinding extends ViewDataBinding {
  public LiveData<Boolean> flag;

  public LiveDataBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
