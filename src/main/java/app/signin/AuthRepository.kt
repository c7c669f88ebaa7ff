package app.signin

import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole

import app.animation.Result2
import app.data.response.CreateMagicLinkResponse

import kotlinx.coroutines.flow.Flow

/**
 * Each suspending method completes with a Result2.
 */
interface AuthRepository {

    suspend fun fetchAccountStatus(email: String): Result2<CreateMagicLinkResponse>

    suspend fun fetchProfile(authResult: String): Result2<Profile>

    suspend fun isSignedIn(): Result2<Boolean>

    /**
     * Completes with a String, while email sign-in and registration complete with a Profile.
     */
    suspend fun signInWithGoogle(role: GoogleSignInUserRole, provider: AuthProvider): Result2<String>

    suspend fun signInWithEmail(email: String, token: String): Result2<Profile>

    suspend fun registerProfile(email: String, fullName: String): Result2<Profile>

    suspend fun updateEmailOptIn(optIn: Boolean): Result2<Unit>

    /**
     * Emits Unit, which carries no data. Subscribers must re-query whatever session state they
     * need.
     */
    fun observeSessionChanges(): Flow<Unit>
}
