/*
 * Implements DocumentRepository by passing each request straight to TrialFlowApi. uploadForm goes
 * to updateTrialTeam and fetchFormStatus goes to updateTrialCompany. Both are Kotlin suspend
 * calls, so the Continuation is passed along and the returned Object is either the response or the
 * coroutine suspension marker.
 */
package app.remote;

import app.network.api.TrialFlowApi;
import app.signup2.SignUpCreateTeamBody;
import app.signup2.SignUpCreateTeamResponse;
import app.signup2.SignUpCreateWorkspaceBody;
import app.signup2.SignUpCreateWorkspaceResponse;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ApiDataSource implements DocumentRepository {

    /**
     * Set once in the constructor, and a null api is rejected there with NullPointerException.
     */
    public final TrialFlowApi api;

    public ApiDataSource(TrialFlowApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public Object uploadForm(SignUpCreateTeamBody request, Continuation<? super SignUpCreateTeamResponse> continuation) {
        // Passes the caller's continuation along unchanged, so completion or failure reaches the
        // caller exactly as the api reports it.
        return this.api.updateTrialTeam(request, continuation);
    }

    @Override
    public Object fetchFormStatus(SignUpCreateWorkspaceBody request, Continuation<? super SignUpCreateWorkspaceResponse> continuation) {
        return this.api.updateTrialCompany(request, continuation);
    }
}
