/*
 * Base binding for a card layout that wraps a RecyclerView. Subclasses pass in the root layout,
 * card, list and view-all text, and the card and list are kept as fields for callers to configure.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardRecyclerBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RecyclerView recyclerView;

  public CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, RecyclerView recyclerView,
      TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }
}
