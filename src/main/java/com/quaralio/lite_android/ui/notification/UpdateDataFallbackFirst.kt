/*
 * Fallback for a failed update that ignores the throwable and returns an empty item list paired
 * with false.
 */
package com.quaralio.lite_android.ui.notification

import app.list.delegates.ListItem

internal object UpdateDataFallbackFirst : (Throwable) -> Pair<List<ListItem>, Boolean> {
    override fun invoke(throwable: Throwable): Pair<List<ListItem>, Boolean> {
        return listOf<ListItem>() to false
    }
}
