/*
 * Extends BaseScreen with a single one-shot SingleLiveEvent carrying Unit, which serves as a close
 * signal with no payload.
 */
package app.feed.deletepost;

import app.dialog.confirm.BaseScreen;

import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public final class DeletePostViewModel extends BaseScreen {
    public final SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent<>();
}
