/*
 * Sets the shared flag to true and returns an empty notification list, so a failed load can be
 * told apart from an empty one.
 */
package com.quaralio.lite_android.ui.notification

import com.quaralio.lite_android.io.model.notification.NotificationItem
import kotlin.jvm.internal.Ref

internal class ReloadNotificationsErrorHandler(
    private val flag: Ref.BooleanRef
) : (Throwable) -> List<NotificationItem> {
    override fun invoke(throwable: Throwable): List<NotificationItem> {
        flag.element = true
        return listOf()
    }
}
