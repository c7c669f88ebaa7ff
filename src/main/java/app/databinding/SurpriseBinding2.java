/*
 * Declares the abstract binding for a search screen. It exposes a loader, the result list and a
 * message text view, along with a view-model field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;

import app.createpost.checkin.SearchViewModel;

public abstract class SurpriseBinding2 extends ViewDataBinding {

  public SurpriseBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , EditText name, ImageView nameClose
      , SurpriseLoader loader, RecyclerView recyclerView, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // loader is @Nullable, while recyclerView and messageView are @NonNull.
    this.loader = loader;
    this.recyclerView = recyclerView;
    // The text argument is exposed under the name messageView.
    this.messageView = text;
  }

  public SearchViewModel mViewModel;

  @Nullable
  public final SurpriseLoader loader;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView messageView;

}
