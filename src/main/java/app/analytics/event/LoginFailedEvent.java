/*
 * Analytics event Lite_Login_Failed, recording the email, login method and error text of a failed
 * login. parameters() sends the method's getValue() result rather than the method object itself.
 * equals, hashCode and toString use the whole object. All three values are required to be non-null
 * at construction.
 */
package app.analytics.event;

import com.quaralio.lite_android.analytics.LoginEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFailedEvent extends AnalyticsEvent {
    public final String email;
    public final LoginEvent.LoginMethod loginMethod;
    public final String error;
    public final String eventType;

    @Override
    public Map<String, Object> parameters() {
        // Keys keep this insertion order when the map is copied into the Bundle.
        Map<String, Object> itemsMap = new LinkedHashMap<String, Object>();
        itemsMap.put("email", this.email);
        // loginMethod cannot be null here because the constructor rejects null, so getValue() is
        // called without a guard.
        itemsMap.put("login_method", this.loginMethod.getValue());
        itemsMap.put("error", this.error);
        return itemsMap;
    }

    public LoginFailedEvent(String email, LoginEvent.LoginMethod loginMethod, String error) {
        // Each reference argument is checked in turn, and the first null one throws before any
        // field is set.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        Intrinsics.checkNotNullParameter(error, "error");
        this.email = email;
        this.loginMethod = loginMethod;
        this.error = error;
        this.eventType = "Lite_Login_Failed";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginFailedEvent) {
                LoginFailedEvent other = (LoginFailedEvent) obj;
                // The login methods are compared with their own equals through the null-safe
                // Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.email, other.email)
                        && Intrinsics.areEqual(this.loginMethod, other.loginMethod)
                        && Intrinsics.areEqual(this.error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        // Fold order is email, loginMethod, then error, each step multiplying the running total by
        // 31.
        int i = (email != null ? email.hashCode() : 0) * 31;
        LoginEvent.LoginMethod loginMethod = this.loginMethod;
        i = (i + (loginMethod != null ? loginMethod.hashCode() : 0)) * 31;
        String error = this.error;
        return i + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // toString prints loginMethod with its own toString, which may differ from the getValue()
        // text sent in parameters().
        sb.append("LoginFailedEvent(email=").append(this.email).append(", loginMethod=").append(this.loginMethod).append(", error=").append(this.error).append(")");
        return sb.toString();
    }
}
