/*
 * Extends BaseScreen with five one-shot SingleLiveEvent channels: a loading flag, a selected
 * FeedEvent, a CreatedReaction, a close signal with no payload and an integer position. The class
 * holds no logic of its own; other code posts values to these events and observers react to them.
 */
package app.feed.details;

import com.quaralio.lite_android.io.model.feed.FeedEvent;

import app.dialog.confirm.BaseScreen;

import app.feed.model.CreatedReaction;

import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

public final class FeedDetailsViewModel2 extends BaseScreen {
    public final SingleLiveEvent<Boolean> loadingEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<FeedEvent> feedEventSelected = new SingleLiveEvent<>();
    public final SingleLiveEvent<CreatedReaction> attachmentEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> positionEvent = new SingleLiveEvent<>();
}
