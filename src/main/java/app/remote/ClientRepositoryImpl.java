/*
 * Maps the client operations onto calls to the injected TaskApi and returns the API's results.
 * createClient and updateClient wrap the title in a TaskCreateRequestBody. deleteClient reduces
 * the API result to Unit.
 */
package app.remote;

import api.request.TaskCreateRequestBody;
import app.data.response.TaskResponse;
import app.network.api.TaskApi;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ClientRepositoryImpl implements ClientRepository {
    public final TaskApi api;

    public ClientRepositoryImpl(TaskApi taskApi) {
        Intrinsics.checkNotNullParameter(taskApi, "taskApi");
        this.api = taskApi;
    }

    @Override
    public Object getClients(Continuation<? super List<TaskResponse>> continuation) {
        return this.api.getTasks(continuation);
    }

    @Override
    public Object deleteClient(long id, Continuation<? super Unit> continuation) {
        Object result = this.api.deleteTask(id, continuation);
        // A suspended call hands back the marker; a finished one yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // The API's own result is dropped, so callers learn only that the delete finished.
        return Unit.INSTANCE;
    }

    @Override
    public Object getClient(long id, Continuation<? super TaskResponse> continuation) {
        return this.api.completeTask(id, continuation);
    }

    @Override
    public Object updateClient(long id, String title, Continuation<? super TaskResponse> continuation) {
        return this.api.updateTask(id, new TaskCreateRequestBody(title), continuation);
    }

    @Override
    public Object createClient(String title, Continuation<? super TaskResponse> continuation) {
        return this.api.createTask(new TaskCreateRequestBody(title), continuation);
    }
}
