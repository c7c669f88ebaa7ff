/*
 * Base binding for a card that shows title, subtitle, duration and count texts, with a
 * PageCallbacks slot named viewModel that layouts can call into. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each passed view in its
 * same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.feed.PageCallbacks;

public abstract class CardTextBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView countText;

  public final TextView durationText;

  public final TextView subtitleText;

  public final TextView titleText;

  public PageCallbacks viewModel;

  public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView countText, TextView durationText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countText = countText;
    this.durationText = durationText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
