/*
 * Screen model for the magic-link-sent screen exposing sentEvent, an event stream whose Unit
 * payload carries no data.
 */
package app.signin.nav;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public final class MagicLinkSentViewModel extends BaseScreen {

  public final SingleLiveEvent<Unit> sentEvent = new SingleLiveEvent<>();

  public MagicLinkSentViewModel() {
  }
}
