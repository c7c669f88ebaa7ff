package app.nomination.usecase;

import app.feed.model.CreatedNomination;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NominationDataSource {
    /**
     * Takes no argument, unlike deleteNomination, which acts on one CreatedNomination.
     */
    Object clearNominations(Continuation<? super Unit> continuation);

    Object deleteNomination(CreatedNomination createdNomination, Continuation<? super Unit> continuation);

    /**
     * Yields CreatedNomination entries, the same type that save and delete accept.
     */
    Object getNominationTeamMembers(Continuation<? super List<CreatedNomination>> continuation);

    Object saveNomination(CreatedNomination createdNomination, Continuation<? super Unit> continuation);
}
