package app.signin;

import com.quaralio.lite_android.database.entity.Profile;
import com.quaralio.lite_android.interactors.signin.GoogleSignInUserRole;

import app.animation.Result;
import app.data.response.CreateMagicLinkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each Object-returning method here is a suspend function. It either returns its value directly or
 * returns the coroutine suspension marker and later resumes the continuation with a Result.
 */
public interface AuthRepository {

    @Nullable
    Object fetchAccountStatus(
            @NotNull String email,
            @NotNull Continuation<? super Result<CreateMagicLinkResponse>> continuation
    );

    @Nullable
    Object fetchProfile(
            @NotNull String email,
            @NotNull Continuation<? super Result<Profile>> continuation
    );

    @Nullable
    Object isSignedIn(
            @NotNull Continuation<? super Result<Boolean>> continuation
    );

    /**
     * Completes with a String, while email sign-in and registration complete with a Profile.
     */
    @Nullable
    Object signInWithGoogle(
            @NotNull GoogleSignInUserRole userRole,
            @NotNull AuthProvider authProvider,
            @NotNull Continuation<? super Result<String>> continuation
    );

    @Nullable
    Object signInWithEmail(
            @NotNull String email,
            @NotNull String magicLinkToken,
            @NotNull Continuation<? super Result<Profile>> continuation
    );

    @Nullable
    Object registerProfile(
            @NotNull String name,
            @NotNull String email,
            @NotNull Continuation<? super Result<Profile>> continuation
    );

    @Nullable
    Object updateEmailOptIn(
            boolean emailOptIn,
            @NotNull Continuation<? super Result<Unit>> continuation);

    /**
     * Emits Unit, which carries no data. Subscribers must re-query whatever session state they
     * need.
     */
    @NotNull
    Flow<Unit> observeSessionChanges();
}
