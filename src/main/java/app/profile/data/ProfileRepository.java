package app.profile.data;

import com.quaralio.lite_android.database.entity.Profile;

import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions seen from Java.
 */
public interface ProfileRepository {

    t1.a.i2.c<Profile> observeProfile();

    /**
     * Returns the Profile directly, or COROUTINE_SUSPENDED and later resumes the continuation.
     */
    Object fetchProfile(Continuation<? super Profile> continuation);

}
