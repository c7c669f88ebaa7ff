/*
 * Deletes a created activity by id through ActivityRepository.deleteById and reports completion as
 * Unit.
 */
package app.feed.usecase;

import app.remote.ActivityRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionRemoverImpl implements ReactionRemover {
    public final ActivityRepository createdReactionDataSource;

    public ReactionRemoverImpl(ActivityRepository deletingReactionRepository) {
        Intrinsics.checkNotNullParameter(deletingReactionRepository, "createdReactionDataSource");
        this.createdReactionDataSource = deletingReactionRepository;
    }

    @Override
    public Object removeReaction(long createdActivityId, Continuation<? super Unit> continuation) {
        Object deleteById = this.createdReactionDataSource.deleteById(createdActivityId, continuation);
        // Under Kotlin's coroutine convention, COROUTINE_SUSPENDED must be returned as is so the
        // caller suspends and resumes later. Any immediate result from deleteById is discarded and
        // replaced by Unit.
        return deleteById == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteById : Unit.INSTANCE;
    }
}
