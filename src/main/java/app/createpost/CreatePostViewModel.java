/*
 * Screen model for post creation with two one-shot event streams: one carries a CreatedPost, and
 * the other is a Unit signal with no payload.
 */
package app.createpost;

import app.dialog.confirm.BaseScreen;
import app.feed.model.CreatedPost;
import app.ui.livedata.SingleLiveEvent;
import kotlin.Unit;

public final class CreatePostViewModel extends BaseScreen {

  public final SingleLiveEvent<CreatedPost> events = new SingleLiveEvent<>();
  public final SingleLiveEvent<Unit> messages = new SingleLiveEvent<>();
}
