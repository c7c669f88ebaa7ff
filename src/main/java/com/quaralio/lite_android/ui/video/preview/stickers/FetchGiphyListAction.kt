/*
 * Advances the shared data source one page and loads it, doing nothing once the maximum page is
 * reached.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import app.preview.stickers.GiphyViewModel

class FetchGiphyListAction(private val viewModel: GiphyViewModel) {
  suspend fun run() =
    viewModel.giphyDataSource.run {
      if (currentPage < maxPages) {
        currentPage++
        loadGifs()
      }
    }
}
