package share.api;

import kotlin.coroutines.Continuation;

/**
 * Continuation style: the URL string is returned directly or delivered later through the
 * continuation.
 */
public interface ShareUrlProvider {
    public Object getFeedEventShareUrl(long eventId, Continuation<? super String> continuation);
    public Object getFeedInstanceShareUrl(long instanceId, Continuation<? super String> continuation);
}
