/*
 * Loads a page from the data source only when it reports a draft surprise; otherwise it does
 * nothing.
 */
package com.quaralio.consumer.ui.video.list

import app.common.loadPage
import app.video.list.VideoLoadViewModel
import kotlinx.coroutines.coroutineScope

class ProfileVideoListViewModel {
    suspend fun loadVideos(items: VideoLoadViewModel) {
        coroutineScope {
            if (items.dataSource.hasDraftSurprise()) {
                items.dataSource.loadPage()
            }
        }
    }
}
