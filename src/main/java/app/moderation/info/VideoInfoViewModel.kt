/*
 * A view model that only holds the VideoInfoViewModel's VideoInfoInteractor and adds no behaviour
 * of its own.
 */
package app.moderation.info

import androidx.lifecycle.ViewModel

class VideoInfoViewModel(val videoInfoDataSource: VideoInfoInteractor) :
    ViewModel() {
}
