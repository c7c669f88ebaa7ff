package app.analytics.events

import com.quaralio.consumer.analytics.ScreenName

/**
 * Single-member contract for supplying a ScreenName from the implementer.
 */
interface ScreenNameProvider {
    val screenName: ScreenName
}
