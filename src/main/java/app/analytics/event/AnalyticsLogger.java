/*
 * Sends AnalyticsEvent objects to Firebase Analytics through one shared static logger. logEvent
 * reads the static firebaseAnalytics and userSession fields and builds a Bundle. The Bundle holds
 * the current user id, a session id generated once when the class loads, and the event's own
 * parameters. It is then logged under the event's name. While firebaseAnalytics is null, logEvent
 * does nothing.
 */
package app.analytics.event;

import android.os.Bundle;

import app.BindingAdapters;
import app.prefs.AppPreferences;
import app.prefs.PrefsUser;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnalyticsLogger {

    public static FirebaseAnalytics firebaseAnalytics;
    public static AppPreferences userSession;
    public static final AnalyticsLogger instance = new AnalyticsLogger();
    public static String sessionId;

    public final void logEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        String message = "AnalyticEvent: " + event;

        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            String eventName = event.eventName();
            Integer id;
            AppPreferences appPreferences = userSession;
            PrefsUser environment;
            Long userId;
            // The id is null unless the preferences, their environment and its user id are all
            // present; otherwise the long user id is narrowed to int for the nested user bundle.
            if (appPreferences != null
                    && (environment = appPreferences.getEnvironment()) != null
                    && (userId = environment.getUserId()) != null) {
                id = (int) userId.longValue();
            } else {
                id = null;
            }

            String sessionIdWrapped = sessionId;
            Bundle bundle = new Bundle();
            BindingAdapters.putValue(bundle, "user", BindingAdapters.bundleOf(new Pair<>("id", id)));
            BindingAdapters.putValue(bundle, "session_id", sessionIdWrapped);
            Map<String, Object> params = event.parameters();

            // Event parameters are written after user and session_id, so a parameter using either
            // key reaches putValue last.
            for (String key : params.keySet()) {
                BindingAdapters.putValue(bundle, key, params.get(key));
            }
            analytics.logEvent(eventName, bundle);
        }
    }

    static {
        // The session id is a random UUID with its four hyphens removed, leaving 32 hex
        // characters.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        sessionId = StringsKt.replace(uuid, "-", "", false);
        System.currentTimeMillis();
    }
}
