/*
 * Binds a share row for a FirstMissionItem, exposing share and copy icons and the title view, with
 * share and copy callbacks set through abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeline.model.FirstMissionItem;

public abstract class FeedShareBinding extends ViewDataBinding {

  public final ImageView shareIcon;

  public final ImageView copyIcon;

  public final TextView title;

  public FirstMissionItem item;

  public Runnable onShare;

  public Runnable onCopy;

  public FeedShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageShare, ImageView ivAvatar, ImageView copyUrl, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // shareIcon holds the view passed as imageShare, and copyIcon the one passed as copyUrl.
    this.shareIcon = imageShare;
    this.copyIcon = copyUrl;
    this.title = title;
  }

  public abstract void setOnShare(Runnable onShare);

  public abstract void setOnCopy(Runnable onCopy);

  public abstract void setItem(FirstMissionItem item);
}
