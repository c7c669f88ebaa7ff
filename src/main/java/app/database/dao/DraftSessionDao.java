package app.database.dao;

import app.draft.SurpriseDraft;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO contract for SurpriseDraft sessions. Suspending methods take a Continuation, while
 * observeSessionById returns a Flow.
 */
public interface DraftSessionDao {
    Object getSessionById(String id, Continuation<? super SurpriseDraft> continuation);

    Object insertSession(SurpriseDraft surpriseDraft, Continuation<? super Unit> continuation);

    Flow<SurpriseDraft> observeSessionById(String id);

    Object updateSession(SurpriseDraft surpriseDraft, Continuation<? super Unit> continuation);
}
