/*
 * Binds a feed prize item, exposing its root layout and prize view. As plain public fields it
 * holds a label, subtitle, count, color, image load listener and visibility flag, plus tap,
 * long-press, report, share and save callbacks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.RequestListener;
import com.quaralio.lite_android.ui.view.feed.FeedItemPrizeView;

public abstract class FeedPrizeItemBinding extends ViewDataBinding {

  public final ConstraintLayout root;

  public final FeedItemPrizeView prizeView;

  public String label;

  public String subtitle;

  public Integer count;

  public Integer color;

  public RequestListener<Drawable> imageRequest;

  public Runnable onTap;

  public Runnable onReport;

  public Runnable onShare;

  public Runnable onSave;

  public Boolean isVisible;

  public Runnable onLongPress;

  public FeedPrizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FeedItemPrizeView prizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.prizeView = prizeView;
  }
}
