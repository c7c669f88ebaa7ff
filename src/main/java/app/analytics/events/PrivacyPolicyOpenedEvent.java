/*
 * Event whose name is built once in the constructor from the AuthType: "Privacy_Policy_Opened_On_"
 * followed by Login, Registration or Invite.
 */
package app.analytics.events;

import app.database.util.TextHelper;
import com.quaralio.consumer.analytics.AuthType;

import kotlin.NoWhenBranchMatchedException;

public final class PrivacyPolicyOpenedEvent extends AnalyticsEvent {

    public final String eventName;

    public PrivacyPolicyOpenedEvent(AuthType authType) {
        super();
        String suffix;
        StringBuilder sb = TextHelper.newBuilderWithString("Privacy_Policy_Opened_On_");
        // The choice goes by ordinal, so it follows the declaration order of AuthType. Ordinal 0
        // gives Login, 1 gives Registration and 2 gives Invite; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = authType.ordinal();
        if (ordinal == 0) {
            suffix = "Login";
        } else if (ordinal == 1) {
            suffix = "Registration";
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            suffix = "Invite";
        }
        sb.append(suffix);
        this.eventName = sb.toString();
    }

    @Override
    public String eventName() {
        return eventName;
    }
}
