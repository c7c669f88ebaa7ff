/*
 * Each click posts null to one LiveData on the navigator: events for gallery, cache for camera.
 */
package app.createpost.location

class ActionViewModelImpl : ActionViewModel() {
    override fun onGalleryClick() {
        navigator.events.value = null
    }

    override fun onCameraClick() {
        navigator.cache.value = null
    }
}
