/*
 * BaseScreen subclass holding two SingleLiveEvent fields: closeEvent with Unit values and
 * positionEvent with Integer values.
 */
package app.feed.commentsheet;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

public final class CommentsListViewModel2 extends BaseScreen {

    public final SingleLiveEvent<kotlin.Unit> closeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> positionEvent = new SingleLiveEvent<>();
}
