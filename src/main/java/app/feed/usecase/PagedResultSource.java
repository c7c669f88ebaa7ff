package app.feed.usecase;

import d.a.a.z.e.surprise.DorvoRaResponse;
import kotlin.coroutines.Continuation;

/**
 * Two loads that both yield a DorvoRaResponse from different sources.
 */
public interface PagedResultSource {
    Object loadPrimaryPage(Continuation<? super DorvoRaResponse> continuation);

    Object loadSecondaryPage(Continuation<? super DorvoRaResponse> continuation);
}
