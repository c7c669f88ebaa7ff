/*
 * Abstract holder for a video tile in media selection. The constructor stores a placeholder image,
 * thumbnail, play icon and duration text. The public fields carry the listener, item, position,
 * duration and placeholder for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import app.createpost.selectmedia.SelectMediaAdapter;

public abstract class VideoItemBinding2 extends ViewDataBinding {

  public final ImageView thumbnail;

  public final ImageView playIcon;

  public final TextView durationView;

  public SelectMediaAdapter.SelectMediaClickListener mListener;

  public VideoItem videoItem;

  public Integer mPosition;

  public Long duration;
  public Integer placeholder;
  public SelectMediaAdapter.SelectMediaClickListener selectMediaListener;

  public final ImageView placeholderView;


  /**
   * The first view argument becomes placeholderView, not thumbnail; the argument order differs
   * from the field order above.
   */
  public VideoItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView placeholderImageView, ImageView thumbnail, ImageView playIcon,
      TextView durationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderImageView;
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.durationView = durationView;
  }
}
