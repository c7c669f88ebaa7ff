/*
 * Builds an authentication event whose name comes from the given event type. It carries optional
 * button and method parameters plus a nested map describing the user. getParams assembles both
 * maps in insertion order on every call.
 */
package app.analytics.events;

import com.quaralio.consumer.analytics.AuthEventType;
import com.quaralio.consumer.analytics.AuthMethod;
import com.quaralio.consumer.io.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthEvent extends AnalyticsEvent {
    public final String buttonClicked;
    public final String eventName;
    public final AuthMethod method;
    public final User user;

    public AuthEvent(AuthEventType authEventType, String buttonClicked, AuthMethod authMethod, User user) {
        // Only the event type and the user are checked for null; buttonClicked and authMethod may
        // be null, and then their keys are left out of the parameters.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authEventType, "authEventType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        this.buttonClicked = buttonClicked;
        this.method = authMethod;
        this.user = user;
        this.eventName = authEventType.getEventName();
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // LinkedHashMap keeps keys in the order they are put, so button_clicked and method, when
        // present, come before user.
        LinkedHashMap params = new LinkedHashMap();
        String button = this.buttonClicked;
        if (button != null) {
            params.put("button_clicked", button);
        }
        AuthMethod authMethod = this.method;
        if (authMethod != null) {
            params.put("method", authMethod.getMethodName());
        }
        LinkedHashMap userMap = new LinkedHashMap();
        User user = this.user;
        // These eight user values are put without a null check, while the string fields below are
        // added only when non-null.
        userMap.put("id", user.getId());
        userMap.put("followed_by_current_user", user.getFollowedByCurrentUser());
        userMap.put("followers_count", user.getFollowersCount());
        userMap.put("followings_count", user.getFollowingsCount());
        userMap.put("email", user.getEmail());
        userMap.put("received_likes_count", user.getReceivedLikesCount());
        userMap.put("received_feed_instances_count", user.getReceivedFeedInstancesCount());
        userMap.put("sent_feed_instances_count", user.getSentFeedInstancesCount());
        // A null first name, last name, full name, city, country or username drops that key from
        // the user map instead of storing null.
        String firstName = user.getFirstName();
        if (firstName != null) {
            userMap.put("first_name", firstName);
        }
        String lastName = user.getLastName();
        if (lastName != null) {
            userMap.put("last_name", lastName);
        }
        String fullName = user.getFullName();
        if (fullName != null) {
            userMap.put("full_name", fullName);
        }
        String city = user.getCity();
        if (city != null) {
            userMap.put("city", city);
        }
        String country = user.getCountry();
        if (country != null) {
            userMap.put("country", country);
        }
        String username = user.getUsername();
        if (username != null) {
            userMap.put("username", username);
        }
        // The whole user map is nested under the single key user.
        params.put("user", userMap);
        return params;
    }
}
