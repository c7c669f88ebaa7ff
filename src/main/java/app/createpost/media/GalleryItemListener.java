/*
 * Routes media picker events to an EditPostFragment. A clicked item goes to the fragment's view
 * model through onItemSelected, and a removed item goes to its create-post view model through
 * removeMedia. Each method rejects a null item before making its call.
 */
package app.createpost.media;

import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.ui.create_post.edit.EditPostFragment;

import app.createpost.media.picker.MediaAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryItemListener implements MediaAdapter.MediaClickListener {

  /**
   * Despite the field name, this is the fragment whose two view models receive the events.
   */
  public final EditPostFragment adapter;

  public GalleryItemListener(EditPostFragment _adapter) {
    this.adapter = _adapter;
  }

  @Override
  public void onItemClicked(MediaItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    adapter.getViewModel().onItemSelected(item);
  }

  @Override public void onItemRemoved(MediaItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    adapter.getCreatePostViewModel().removeMedia(item);
  }
}
