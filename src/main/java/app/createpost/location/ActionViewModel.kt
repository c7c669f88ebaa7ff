/*
 * Declares gallery and camera click handlers that navigate through a LocationViewModel instance.
 */
package app.createpost.location

import com.quaralio.lite_android.base.BaseViewModel

abstract class ActionViewModel : BaseViewModel() {
    override val navigator = LocationViewModel()

    abstract fun onGalleryClick()

    abstract fun onCameraClick()
}
