package app.profile.data;

import com.quaralio.lite_android.database.entity.Profile;

import kotlin.coroutines.Continuation;

public interface ProfileFetcher {

    /**
     * Suspend-style: returns the Profile, or COROUTINE_SUSPENDED and completes through the
     * continuation.
     */
    public Object fetch(Continuation<? super Profile> continuation);
}
