/*
 * Adapts an ActivityRepository to the ReactionDataSource interface by forwarding each coroutine
 * call one to one. The Unit-returning methods discard the delegate's completed value, while
 * getAllItems passes the delegate's list back unchanged.
 */
package app.lite.core.repository;

import app.remote.ActivityRepository;
import app.feed.model.CreatedReaction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionRepository implements ReactionDataSource {
    public final ActivityRepository dataSource;

    public ReactionRepository(ActivityRepository activityRepository) {
        Intrinsics.checkNotNullParameter(activityRepository, "createdReactionDataSource");
        this.dataSource = activityRepository;
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        Object sync = this.dataSource.sync(continuation);
        // If the delegate suspended, the COROUTINE_SUSPENDED marker must be passed up so the
        // caller waits to be resumed; returning Unit here would report completion too early.
        // saveItem and deleteItem follow the same rule.
        return sync == CoroutineSingletons.COROUTINE_SUSPENDED ? sync : Unit.INSTANCE;
    }

    @Override
    public Object saveItem(CreatedReaction createdReaction, Continuation<? super Unit> continuation) {
        Object save = this.dataSource.save(createdReaction, continuation);
        return save == CoroutineSingletons.COROUTINE_SUSPENDED ? save : Unit.INSTANCE;
    }

    @Override
    public Object getAllItems(Continuation<? super List<CreatedReaction>> continuation) {
        // The delegate's return value, including the suspension marker, already has the right
        // shape, so it needs no wrapping.
        return this.dataSource.getAll(continuation);
    }

    @Override
    public Object deleteItem(CreatedReaction createdReaction, Continuation<? super Unit> continuation) {
        Object delete = this.dataSource.delete(createdReaction, continuation);
        return delete == CoroutineSingletons.COROUTINE_SUSPENDED ? delete : Unit.INSTANCE;
    }
}
