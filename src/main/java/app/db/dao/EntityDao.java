package app.db.dao;

import app.data.dto.OtherUserDataEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface EntityDao {
    Object insertEntity(OtherUserDataEntity entity, Continuation<? super Long> continuation);

    Object deleteEntity(OtherUserDataEntity entity, Continuation<? super Unit> continuation);

    /**
     * Returns a Flow instead of taking a Continuation, so callers collect it rather than await a
     * single result.
     */
    Flow<OtherUserDataEntity> observeById(long id);
}
