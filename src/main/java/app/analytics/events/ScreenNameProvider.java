package app.analytics.events;

import com.quaralio.consumer.analytics.ScreenName;

/**
 * Single-method contract for supplying a ScreenName from the implementer.
 */
public interface ScreenNameProvider {
    ScreenName getScreenName();
}
