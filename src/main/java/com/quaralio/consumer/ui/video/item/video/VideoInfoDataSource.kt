/*
 * Reports how long a video was watched and reads a local video's duration for the UI.
 * sendVideoWatched converts millisecond counters to seconds and picks the logged-in or guest
 * endpoint through the interactor's preference provider. getVideoDuration converts the duration to
 * milliseconds and hands it to the callback inside runOnMain.
 */
package com.quaralio.consumer.ui.video.item.video

import Jni.VideoUitls
import app.model.request.PrivateVideoWatchedRequestBody
import app.model.request.PublicVideoWatchedRequestBody
import app.common.runOnIo
import app.common.runOnMain
import app.analytics.events.VideoStatisticData
import app.moderation.info.VideoInfoInteractor
import java.util.concurrent.TimeUnit

class VideoInfoDataSource(private val autoRefreshInteractor: VideoInfoInteractor) {
    suspend fun sendVideoWatched(
        id: Int,
        videInfo: VideoStatisticData
    ) {
        runOnIo {
            val userVideoId = id

            // Each completed playback counts in full, plus the current position. For example, a
            // duration of 10000 ms, a playBackCount of 2 and a currentDuration of 4000 ms give
            // 24000 ms, or 24 s. toSeconds truncates, so 1999 ms becomes 1 s.
            val totalWatchedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                videInfo.currentDuration + videInfo.duration * videInfo.playBackCount)
            val totalVideoTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(videInfo.duration)

            // An id of 0 sends nothing, and the totals computed above are dropped.
            if (id == 0) {
                return@runOnIo
            }

            if (autoRefreshInteractor.preferenceProvider.isLoggedIn()) {
                autoRefreshInteractor.videoInfoApiService.recordView(
                    userVideoId,
                    PrivateVideoWatchedRequestBody(
                        totalWatchedTimeInSeconds,
                        totalVideoTimeInSeconds
                    )
                )
            }else{
                // Guests are identified by the stored FCM token instead of a login.
                autoRefreshInteractor.videoInfoApiService.recordGuestView(
                    userVideoId,
                    PublicVideoWatchedRequestBody(
                        autoRefreshInteractor.preferenceProvider.getUpdatedFcmToken(),
                        totalWatchedTimeInSeconds,
                        totalVideoTimeInSeconds
                    )
                )
            }
        }
    }

    suspend fun getVideoDuration(videoPath: String, callback: (Long) -> Unit) {
        runOnIo {
            // VideoUitls reports the duration in microseconds
            val durationMillis = TimeUnit.MICROSECONDS.toMillis(VideoUitls.getDuration(videoPath))
            runOnMain {
                callback(durationMillis)
            }
        }
    }
}
