/*
 * Reports the terms of use being opened, with the event name built from the auth type. It has no
 * parameters, because getParams is inherited from the base class and returns an empty map.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.AuthType;

import kotlin.NoWhenBranchMatchedException;

import app.database.util.TextHelper;

public final class TermsOfUseOpenedEvent extends AnalyticsEvent {
    public final String eventName;

    public TermsOfUseOpenedEvent(AuthType authType) {
        String authName;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authType, "authType");
        StringBuilder builder = TextHelper.startBuilder("Terms_Of_Use_Opened_On_");
        // Maps the enum ordinal to a suffix: 0 gives Login, 1 gives Registration and 2 gives
        // Invite. For example, ordinal 1 gives Terms_Of_Use_Opened_On_Registration, and any other
        // ordinal throws.
        switch (authType.ordinal()) {
            case 0:
                authName = "Login";
                break;
            case 1:
                authName = "Registration";
                break;
            case 2:
                authName = "Invite";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        builder.append(authName);
        this.eventName = builder.toString();
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }
}
