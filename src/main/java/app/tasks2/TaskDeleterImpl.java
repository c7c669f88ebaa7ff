/*
 * Deletes a task by its id by forwarding the call to ClientRepository.deleteClient, following the
 * Kotlin suspend-function calling convention with an explicit continuation.
 */
package app.tasks2;

import app.remote.ClientRepository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDeleterImpl implements TaskDeleter {
    public final ClientRepository dataSource;

    public TaskDeleterImpl(ClientRepository taskDataSource) {
        Intrinsics.checkNotNullParameter(taskDataSource, "taskDataSource");
        this.dataSource = taskDataSource;
    }

    @Override // app.tasks2.TaskDeleter
    public Object deleteTask(long id, Continuation<? super Unit> continuation) {
        Object deleteClient = this.dataSource.deleteClient(id, continuation);
        // When the repository suspends, its COROUTINE_SUSPENDED marker must be returned as is so
        // the coroutine resumes later; otherwise the repository's result is dropped and Unit is
        // returned.
        if (deleteClient == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteClient;
        }
        return Unit.INSTANCE;
    }
}
