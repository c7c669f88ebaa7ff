/*
 * Holds the auth repository and a set of one-shot event channels for the auth screens: sign in,
 * sign up, an integer error code, forgotten password, back, close, and navigation carrying an
 * integer with a Bundle. The class posts to none of them itself; holders of the model set the
 * values and the screen observes them.
 */
package app.model;

import android.os.Bundle;

import app.dialog.confirm.BaseScreen;
import app.signin.AuthRepository;
import app.ui.livedata.SingleLiveEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * View model exposing single-shot events for the auth flow.
 */
public final class AuthViewModel2 extends BaseScreen {

    public AuthViewModel2(AuthRepository authInteractor) {
        super();
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        this.authInteractor = authInteractor;
    }

    /**
     * Assigned in the constructor above; the field initializers below run before that constructor
     * body, whatever their order in the text.
     */
    public final AuthRepository authInteractor;

    public final SingleLiveEvent<Unit> signInEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> signUpEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Integer> errorCodeEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> forgotPasswordEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> backEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Pair<Integer, Bundle>> navigationEvent = new SingleLiveEvent<>();

}
