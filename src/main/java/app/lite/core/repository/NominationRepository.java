package app.lite.core.repository;

import com.quaralio.lite_android.ui.LiteActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Continuation-style calls: each returns its result or the coroutine suspended marker.
 */
public interface NominationRepository {
    public Object openNominations(LiteActivity liteActivity, Continuation<? super Unit> continuation);
    public Object closeNominations(LiteActivity liteActivity, Continuation<? super Unit> continuation);

    public Object setNominationPage(LiteActivity liteActivity, int page, int position, Continuation<? super Unit> continuation);
}
