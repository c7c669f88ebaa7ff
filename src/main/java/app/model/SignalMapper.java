package app.model;

import androidx.arch.core.util.Function;

import app.ui.livedata.SingleLiveEvent;

import kotlin.Unit;

/**
 * Maps a Unit signal to a new [SingleLiveEvent] holding it.
 */
public final class SignalMapper<I, O> implements Function<Unit, SingleLiveEvent<Unit>> {
    @Override
    public SingleLiveEvent<Unit> apply(Unit unit) {
        // Each call creates a fresh event, and its value is set before any observer can attach.
        SingleLiveEvent<Unit> singleLiveEvent = new SingleLiveEvent<>();
        singleLiveEvent.setValue(unit);
        return singleLiveEvent;
    }
}
