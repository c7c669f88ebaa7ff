package app.feature.common

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks the fragment's user for one permission at a time under requestCode. onGranted runs at once
 * when the permission is already held, or when the request comes back granted; onDenied runs when
 * it comes back refused. The fragment hands its results to handlePermissionResult.
 */
class PermissionRequester(
    private val fragment: Fragment,
    private val requestCode: Int,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
) {

    fun checkAndRequest(permission: String) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            fragment.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != this.requestCode || permissions.isEmpty()) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onGranted() else onDenied()
    }
}
