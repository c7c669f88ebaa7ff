package app.lite.core.repository.event;

import app.profile3.UserProfile;
import app.animation.Result2;

import kotlin.coroutines.Continuation;

public interface EventSummarySource {
    /**
     * Outcome comes wrapped in Result2 for the given event id.
     */
    Object fetchEventSummary(long eventId, Continuation<? super Result2<UserProfile>> continuation);
}
