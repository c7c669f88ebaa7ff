package com.quaralio.consumer.utils

import androidx.fragment.app.Fragment
import app.feature.common.PermissionRequester

/**
 * Asks for a permission under requestCode through the consumer's PermissionRequester, in the names
 * its callers use: onPermissionsGranted runs when it is held or granted, onPermissionsDenied when
 * it is refused. The fragment hands its results to onRequestPermissionsResult.
 */
class PermissionHelper(
    fragment: Fragment,
    requestCode: Int,
    onPermissionsGranted: () -> Unit,
    onPermissionsDenied: () -> Unit
) {
    private val requester = PermissionRequester(fragment, requestCode, onPermissionsGranted, onPermissionsDenied)

    fun requestPermission(permission: String) = requester.checkAndRequest(permission)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        requester.handlePermissionResult(requestCode, arrayOf(*permissions), grantResults)
}
