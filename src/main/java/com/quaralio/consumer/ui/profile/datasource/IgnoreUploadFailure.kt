/*
 * A callback that takes a String and ignores it.
 */
package com.quaralio.consumer.ui.profile.datasource

internal object IgnoreUploadFailure : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
