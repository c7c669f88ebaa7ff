package app.createpost.media;

import com.quaralio.lite_android.base.BaseBindingFragment;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment;
import com.quaralio.lite_android.ui.create_post.edit.EditPostFragment;

import app.createpost.media.picker.MediaAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes media picker clicks to the owning fragment: selections go to its MediaViewModel, removals
 * to its post view model.
 */
public final class GalleryItemListener implements MediaAdapter.MediaClickListener {

  public final _adapter$2 adapter;

  public GalleryItemListener(_adapter$2 _adapter) {
    this.adapter = _adapter;
  }

  @Override
  public void onItemClicked(MediaItem item) {
    Intrinsics.e(item, "item");
    BaseBindingFragment fragment = adapter.this$0;
    int marker = EditPostFragment.initMarker;
    ((MediaViewModel) fragment.getViewModel()).onItemSelected(item);
  }

  @Override public void onItemRemoved(MediaItem item) {
    Intrinsics.e(item, "item");
    BaseCreatePostFragment fragment = adapter.this$0;
    int marker = EditPostFragment.initMarker;
    // Removal updates the post view model, not the MediaViewModel used for selection.
    fragment.getPostViewModel().removeItem(item);
  }
}
