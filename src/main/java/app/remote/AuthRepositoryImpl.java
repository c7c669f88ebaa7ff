/*
 * Sends the app's sign-in and sign-up requests through the injected AuthApi and returns what the
 * API returns. Each method follows the Kotlin continuation convention: it takes a Continuation and
 * returns either the result or the suspension marker. loginWithRole turns a role into a path
 * segment. loginWithEmail packs the email and token into one request body. The other two methods
 * pass their request objects to the API unchanged.
 */
package app.remote;

import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole;

import api.request.AuthorizeMagicLinkRequest;
import api.request.CreateMagicLinkRequest;
import api.request.SignUpRequest;
import app.data.response.AuthProviderResponse;
import app.data.response.CreateMagicLinkResponse;
import app.data.response.ProfileResponse;
import app.signin.AuthProvider;
import app.network.api.AuthApi;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class AuthRepositoryImpl implements AuthRepository {
    public final AuthApi authApi;

    public AuthRepositoryImpl(AuthApi authApi) {
        // A null API is rejected here, so every later call can use the field without a check.
        Intrinsics.checkNotNullParameter(authApi, "authApi");
        this.authApi = authApi;
    }

    @Override
    public Object loginWithRole(GoogleSignInUserRole googleSignInUserRole, AuthProvider authProvider, Continuation<? super AuthProviderResponse> continuation) {
        AuthApi authApi = this.authApi;
        // Ordinal 0 maps to "managers" and ordinal 1 to "employees"; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = googleSignInUserRole.ordinal();
        // The role decides which path segment the request goes to.
        String rolePath;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            rolePath = "employees";
        } else {
            rolePath = "managers";
        }
        // The provider's name field is sent as the second argument, alongside the chosen role
        // segment.
        return authApi.getAuthProvider(rolePath, authProvider.name, continuation);
    }

    @Override
    public Object login(SignUpRequest signUpRequest, Continuation<? super Response<ProfileResponse>> continuation) {
        return this.authApi.signUp(signUpRequest, continuation);
    }

    @Override
    public Object loginWithEmail(String email, String token, Continuation<? super Response<ProfileResponse>> continuation) {
        return this.authApi.updateMagicLink(new AuthorizeMagicLinkRequest(email, token), continuation);
    }

    @Override
    public Object refreshSession(CreateMagicLinkRequest createMagicLinkRequest, Continuation<? super CreateMagicLinkResponse> continuation) {
        return this.authApi.requestMagicLink(createMagicLinkRequest, continuation);
    }
}
