/*
 * Screen model exposing one SingleLiveEvent that carries an Integer day index.
 */
package app.progress;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class DayIndexViewModel extends BaseScreen {

    public final SingleLiveEvent<Integer> dayIndex = new SingleLiveEvent<>();
}
