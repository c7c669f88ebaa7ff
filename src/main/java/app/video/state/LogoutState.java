/*
 * Video state holding the AuthAction stored as afterLogoutAction; the constructor rejects null.
 */
package app.video.state;

import app.network.auth.action.AuthAction;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutState extends VideoState {
    public final AuthAction afterLogoutAction;

    public LogoutState(AuthAction afterLogoutAction) {
        super(null);
        Intrinsics.checkNotNullParameter(afterLogoutAction, "afterLogoutAction");
        this.afterLogoutAction = afterLogoutAction;
    }
}
