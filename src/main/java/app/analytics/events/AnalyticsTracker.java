/*
 * Sends analytics events to Firebase Analytics and prefixes every event name with "Consumer_".
 * firebaseAnalytics and userInfo are static fields set from elsewhere. While firebaseAnalytics is
 * null, each track call quietly drops its event. The session id and start time are fixed once,
 * when the class loads, so every event in the process shares them.
 */
package app.analytics.events;

import android.os.Bundle;

import app.BindingAdapters;
import app.common.AppExtensionsKt;
import app.prefs2.SurprisePreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaralio.consumer.analytics.CloseType;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class AnalyticsTracker {
    public static final AnalyticsTracker instance = null;
    public static FirebaseAnalytics firebaseAnalytics;
    public static SurprisePreferences userInfo;
    public static String sessionId;
    public static long startTimeMillis;

    static {
        String uuid = UUID.randomUUID().toString();
        sessionId = StringsKt.replace(uuid, "-", "", false);
        startTimeMillis = System.currentTimeMillis();
    }

    public static final void trackEvent(AnalyticsEvent analyticsEvent) {
        String eventName = "Consumer_" + analyticsEvent.eventName();
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            SurprisePreferences surprisePreferences = userInfo;
            // When no preferences object has been set, the "user" entry carries a null id instead
            // of being left out.
            Integer userId = surprisePreferences != null ? Integer.valueOf(surprisePreferences.getUserId()) : null;
            String currentSessionId = sessionId;
            Bundle bundle = new Bundle();
            AppExtensionsKt.putAnyExtra(bundle, "user", BindingAdapters.mapOf(new Pair<>("id", userId)));
            AppExtensionsKt.putAnyExtra(bundle, "session_id", currentSessionId);
            Map<String, Object> params = analyticsEvent.getParams();
            for (String key : params.keySet()) {
                AppExtensionsKt.putAnyExtra(bundle, key, params.get(key));
            }
            analytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Screen views carry only screen_name. Unlike trackEvent, they add no user or session fields.
     */
    public static final void trackScreenView(ScreenViewEvent screenViewEvent) {
        String eventName = "Consumer_" + screenViewEvent.eventName;
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            Bundle bundle = new Bundle();
            AppExtensionsKt.putAnyExtra(bundle, "screen_name", screenViewEvent.screen.getScreenName());
            analytics.logEvent(eventName, bundle);
        }
    }

    public static final void trackScreenClosed(String screenName, CloseType closeType) {
        // Elapsed time counts from class load, not from when the screen opened. For example, a
        // start at 1,000 ms and a close at 61,000 ms give 60,000.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        trackEvent(new AppClosedEvent(screenName, elapsedMillis, closeType));
    }

    /**
     * Button clicks are logged with a fixed content_type of button_click and the button's name as
     * item_id, with no user or session fields.
     */
    public static final void trackButtonClick(SelectContentEvent selectContentEvent) {
        String eventName = "Consumer_" + selectContentEvent.eventName;
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            Bundle bundle = new Bundle();
            AppExtensionsKt.putAnyExtra(bundle, "content_type", "button_click");
            AppExtensionsKt.putAnyExtra(bundle, "item_id", selectContentEvent.button.getButtonName());
            analytics.logEvent(eventName, bundle);
        }
    }
}
