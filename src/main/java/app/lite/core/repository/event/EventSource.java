package app.lite.core.repository.event;

import app.user.other.OtherUserData;
import app.animation.Result2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface EventSource {
    Object fetchEvent(long eventId, Continuation<? super Result2<OtherUserData>> continuation);

    /**
     * Flow counterpart of fetchEvent for the same eventId, without a Result2 wrapper.
     */
    Flow<OtherUserData> observeEvent(long eventId);
}
