package app.analytics.events

import com.quaralio.consumer.analytics.ScreenName

/**
 * Single-property contract for supplying a ScreenName from the implementer; its Kotlin
 * implementers override the property, Java callers read getScreenName().
 */
interface ScreenNameProvider {
    val screenName: ScreenName
}
