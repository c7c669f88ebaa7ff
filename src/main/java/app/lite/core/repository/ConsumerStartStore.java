package app.lite.core.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Resets the stored start-from-consumer setting; see the preference-backed implementation.
 */
public interface ConsumerStartStore {
    Object clearStartFromConsumer(Continuation<? super Unit> continuation);
}
