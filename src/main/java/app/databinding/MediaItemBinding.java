/*
 * Declares the abstract binding for a media picker cell. It keeps both image views and public
 * fields for the click callback and the media item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.gallery_items.MediaItem;

import app.createpost.media.picker.MediaAdapter;

public abstract class MediaItemBinding extends ViewDataBinding {

  public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView thumbnail, ImageView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.preview = preview;
  }

  /**
   * Plain fields with no setter or dirty tracking here, so assigning them does not request a
   * rebind.
   */
  public MediaAdapter.MediaClickListener callback;
  public MediaItem mediaItem;

  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final ImageView preview;

}
