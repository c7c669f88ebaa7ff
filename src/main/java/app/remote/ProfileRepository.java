package app.remote;

import com.quaralio.lite_android.database.entity.Profile;

import app.profile.location.EditProfileForm;

import s1.m;
import s1.p.c;

/**
 * Profile store. getProfile takes a refresh flag from the caller.
 */
public interface ProfileRepository {
    Object clearProfile(c<? super m> continuation);

    Object getProfile(boolean refresh, c<? super Profile> continuation);

    /**
     * Takes an edit form, whereas updateProfile takes a whole Profile.
     */
    Object saveProfile(EditProfileForm editProfileForm, c<? super m> continuation);

    Object updateProfile(Profile profile, c<? super m> continuation);
}
