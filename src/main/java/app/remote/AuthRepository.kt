package app.remote

import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole

import api.request.CreateMagicLinkRequest
import api.request.SignUpRequest
import app.data.response.AuthProviderResponse
import app.data.response.CreateMagicLinkResponse
import app.data.response.ProfileResponse
import app.signin.AuthProvider

import retrofit2.Response

/**
 * Sign-in calls. Only login and loginWithEmail wrap their profile result in w.
 */
interface AuthRepository {
    suspend fun login(signUpRequest: SignUpRequest): Response<ProfileResponse>

    suspend fun loginWithEmail(email: String, token: String): Response<ProfileResponse>

    suspend fun loginWithRole(googleSignInUserRole: GoogleSignInUserRole, authProvider: AuthProvider): AuthProviderResponse

    /**
     * The implementation sends this as a requestMagicLink call, despite the method name.
     */
    suspend fun refreshSession(createMagicLinkRequest: CreateMagicLinkRequest): CreateMagicLinkResponse
}
