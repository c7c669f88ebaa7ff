package app.lite.core.repository.event;

import app.data.response.ProfileResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface EventListSource {
    /**
     * Both paging arguments are boxed, so null may be passed for either.
     */
    Object listEvents(Integer pageSize, Long after, Continuation<? super List<ProfileResponse>> continuation);
}
