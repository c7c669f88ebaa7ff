/*
 * Screen model that exposes a SingleLiveEvent of Boolean for the confetti state.
 */
package app.dashboard;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class DashboardViewModel2 extends BaseScreen {
    public final SingleLiveEvent<Boolean> isConfettiShown = new SingleLiveEvent<>();
}
