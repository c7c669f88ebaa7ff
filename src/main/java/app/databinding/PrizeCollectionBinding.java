/*
 * Declares the abstract binding for a prize collection screen. It holds the outer container, list,
 * coordinator and separator views, along with a view-model field for callers to set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quaralio.lite_android.ui.surprise_day.prizecollection.DorvoRaPrizeCollectionViewModel;
import com.quaralio.lite_android.ui.view.util.LiteSurpriseSwipeRefreshLayout;

public abstract class PrizeCollectionBinding extends ViewDataBinding {

  public final LinearLayout categoriesContainer;


  public PrizeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container, AppBarLayout appBar, HorizontalScrollView category
      , Chip categoryCard, ChipGroup chips, ConstraintLayout emptyContainer
      , TextView emptyMessage, ImageView handImage, RecyclerView list
      , CoordinatorLayout coordinator, EditText nameFilterInput
      , LiteSurpriseSwipeRefreshLayout refresh, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    // categoriesContainer and container both hold the container argument, so they name the same
    // LinearLayout.
    this.categoriesContainer = container;
    this.container = container;
    // The list argument is stored under the name recyclerView.
    this.recyclerView = list;
    this.coordinator = coordinator;
    this.separator = separator;
  }

  /**
   * Plain field without dirty tracking, so assigning it does not request a rebind here.
   */
  public DorvoRaPrizeCollectionViewModel viewModel;

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final View separator;

}
