/*
 * Location screen type built on CachedBaseFragment, with a single one-shot event stream of Unit
 * signals that carry no payload.
 */
package app.createpost.location;

import app.navigation.core.base.CachedBaseFragment;
import app.ui.livedata.SingleLiveEvent;
import kotlin.Unit;

public final class LocationViewModel extends CachedBaseFragment {

  public final SingleLiveEvent<Unit> events = new SingleLiveEvent<>();
}
