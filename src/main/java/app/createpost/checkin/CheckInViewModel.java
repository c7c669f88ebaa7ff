/*
 * Screen model for check-in with a single one-shot event stream of Unit signals that carry no
 * payload.
 */
package app.createpost.checkin;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;
import kotlin.Unit;

public final class CheckInViewModel extends BaseScreen {

  public final SingleLiveEvent<Unit> resultEvents = new SingleLiveEvent<>();
}
