/*
 * Sets the shared flag to true and returns an empty nomination list, so a failed load can be told
 * apart from an empty one.
 */
package com.quaralio.lite_android.ui.notification

import app.notification.list.model.ManagerSurpriseBoxItem
import kotlin.jvm.internal.Ref

internal class ReloadManagerNominationsErrorHandler(
    private val flag: Ref.BooleanRef
) : (Throwable) -> List<ManagerSurpriseBoxItem> {
    override fun invoke(throwable: Throwable): List<ManagerSurpriseBoxItem> {
        flag.element = true
        return listOf()
    }
}
