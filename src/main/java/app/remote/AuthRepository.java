package app.remote;

import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole;

import api.request.CreateMagicLinkRequest;
import api.request.SignUpRequest;
import app.data.response.AuthProviderResponse;
import app.data.response.CreateMagicLinkResponse;
import app.data.response.ProfileResponse;
import app.signin.AuthProvider;

import s1.p.c;
import z1.w;

/**
 * Sign-in calls. Only login and loginWithEmail wrap their profile result in w.
 */
public interface AuthRepository {
    Object login(SignUpRequest signUpRequest, c<? super w<ProfileResponse>> continuation);

    Object loginWithEmail(String email, String token, c<? super w<ProfileResponse>> continuation);

    Object loginWithRole(GoogleSignInUserRole googleSignInUserRole, AuthProvider authProvider, c<? super AuthProviderResponse> continuation);

    /**
     * The implementation sends this as a requestMagicLink call, despite the method name.
     */
    Object refreshSession(CreateMagicLinkRequest createMagicLinkRequest, c<? super CreateMagicLinkResponse> continuation);
}
