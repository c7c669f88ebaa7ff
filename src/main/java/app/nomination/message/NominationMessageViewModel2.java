/*
 * Screen model holding one Unit event stream, a signal with no payload.
 */
package app.nomination.message;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public final class NominationMessageViewModel2 extends BaseScreen {

    public final SingleLiveEvent<Unit> eventLiveData = new SingleLiveEvent<>();
}
