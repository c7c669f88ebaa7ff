package com.quaralio.lite_android.ui.notification

import app.list.delegates.ListItem

/**
 * Fallback that discards the throwable and returns an empty ListItem list, with false as the flag
 * value.
 */
internal object UpdateDataFallbackSecond : (Throwable) -> Pair<List<ListItem>, Boolean> {
    override fun invoke(throwable: Throwable): Pair<List<ListItem>, Boolean> {
        return listOf<ListItem>() to false
    }
}
