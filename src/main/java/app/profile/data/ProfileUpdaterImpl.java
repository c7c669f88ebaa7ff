/*
 * Delegates profile saves to the repository and adapts the result to the Kotlin suspend
 * convention, discarding the repository's return value.
 */
package app.profile.data;

import app.remote.ProfileRepository;

import app.profile.location.EditProfileForm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileUpdaterImpl implements ProfileUpdater {

    public final ProfileRepository dataSource;

    public ProfileUpdaterImpl(ProfileRepository profileDataSource) {
        this.dataSource = profileDataSource;
    }

    @Override
    public Object update(EditProfileForm profile, Continuation<? super Unit> continuation) {
        Object saveProfile = dataSource.saveProfile(profile, continuation);
        // Passes the suspension marker through so the caller suspends; a direct result is replaced
        // by Unit.
        return saveProfile == CoroutineSingletons.COROUTINE_SUSPENDED ? saveProfile : Unit.INSTANCE;
    }
}
