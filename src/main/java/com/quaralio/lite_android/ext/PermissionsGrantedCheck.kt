/*
 * Checks that a fragment holds every listed runtime permission, as a function object that takes
 * the permission names.
 */
package com.quaralio.lite_android.ext

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

// 내부 유틸: 권한 체크 클로저
private class PermissionsGrantedCheck(private val fragment: Fragment) :
    (Array<String>) -> Boolean {
    override fun invoke(permissions: Array<String>): Boolean {
        // An empty array yields true; requireContext throws if the fragment is not attached.
        return permissions.all { perm ->
            ContextCompat.checkSelfPermission(fragment.requireContext(), perm) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
}
