package app.db.dao;

import app.data.dto.ManagerSurpriseBoxEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Surprise boxes are handled as a whole table: read all, clear all, insert a list.
 */
public interface SurpriseBoxDao {
    Object getAll(Continuation<? super List<ManagerSurpriseBoxEntity>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object insertAll(List<ManagerSurpriseBoxEntity> list, Continuation<? super Unit> continuation);
}
