/*
 * Asks for camera and then microphone access before video recording, inside the video record
 * bottom sheet. A PermissionRequester drives the requests, and its result callback chains them
 * through the shared VideoRecordViewModel flags isLoading and isError before navigating to the
 * record video destination. A camera request starts when the view is created and again on each
 * emission of the view model's cache.
 */
package com.quaralio.lite_android.ui.video.permissions

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.video.record.VideoRecordBottomSheetFragment
import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel
import app.findParentFragmentOfType as findParent
import app.BindingAdapters.observe
import app.ui.util.PermissionRequester

class CameraPermissionFragment
    : BaseBindingFragment<VideoRecordViewModel>(R.layout.lite_fragment_camera_permissons) {

    companion object {
        const val PERMISSION_REQUEST_CODE = 0
    }

    // The callback can use permissionHelper because it only runs after the lazy value exists. For
    // example, a list holding CAMERA sets isLoading to true and requests RECORD_AUDIO. A later
    // list holding RECORD_AUDIO sets isError to true and, since isLoading is no longer false,
    // navigates. If isLoading were still false, it would ask for CAMERA again.
    private val permissionHelper: PermissionRequester by lazy {
        PermissionRequester(
            this,
            1000,
            { permissions ->
                if (Manifest.permission.CAMERA in permissions) {
                    viewModel.isLoading.value = true
                    permissionHelper.request(Manifest.permission.RECORD_AUDIO)
                }
                if (Manifest.permission.RECORD_AUDIO in permissions) {
                    viewModel.isError.value = true
                    if (viewModel.isLoading.value == false) {
                        permissionHelper.request(Manifest.permission.CAMERA)
                    } else {
                        viewModel.navigate(ActionOnlyNavDirections(R.id.actionToRecordVideoFragment))
                    }
                }
            },
            {

            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionHelper.request(Manifest.permission.CAMERA)

        observe(viewModel.liveDataHolder.cache) {
            permissionHelper.request(Manifest.permission.CAMERA)
        }

        // Closes the enclosing VideoRecordBottomSheetFragment found among this fragment's parents.
        observe(viewModel.liveDataHolder.dismissEvent) {
            findParent(VideoRecordBottomSheetFragment::class.java).dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewUnbound() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are forwarded so the helper can match them to its request and call back.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
