/*
 * Abstract data-binding base taking a label and a RecyclerView; it stores neither and only
 * forwards bindingComponent, root and localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  public RecyclerBinding2(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final TextView homeLabel,
      @NonNull final RecyclerView recyclerView4) {
    super(bindingComponent, root, localFieldCount);
  }
}
