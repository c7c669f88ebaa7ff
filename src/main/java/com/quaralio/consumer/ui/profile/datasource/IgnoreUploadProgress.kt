/*
 * A callback that takes an Int and ignores it.
 */
package com.quaralio.consumer.ui.profile.datasource

internal object IgnoreUploadProgress : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
