package app.profile.data;

import app.profile.location.EditProfileForm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ProfileUpdater {

    /**
     * Suspend-style: returns Unit, or COROUTINE_SUSPENDED while the form is still being saved.
     */
    Object update(EditProfileForm profile, Continuation<? super Unit> continuation);

}
