/*
 * Screen model for editing a nomination that exposes three SingleLiveEvent channels: payload-free
 * open and close signals, and a selection event carrying a pair of Long and String.
 */
package app.nomination.create.videoplayback;

import kotlin.Pair;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public final class EditNominationViewModel extends BaseScreen {

    public final SingleLiveEvent<Unit> openEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Pair<Long, String>> selectedEvent = new SingleLiveEvent();

    public EditNominationViewModel() {
        super();
    }
}
