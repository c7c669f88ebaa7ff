package app.db.dao;

import com.quaralio.lite_android.database.entity.CreatedNominationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style access to created nominations: each call returns an Object and takes a
 * Continuation.
 */
public interface CreatedNominationDao {

    /**
     * Resumes with a Long result for the inserted entity.
     */
    Object insert(CreatedNominationEntity nominationEntity,Continuation<? super Long> continuation);

    Object getAll(Continuation<? super List<CreatedNominationEntity>> continuation);

    Object deleteById(long id,Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
