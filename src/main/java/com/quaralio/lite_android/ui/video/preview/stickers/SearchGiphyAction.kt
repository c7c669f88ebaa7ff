/*
 * Starts a new search by storing the query and resetting to the first page, which replaces the
 * list, then loads it.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import app.preview.stickers.GiphyViewModel

class SearchGiphyAction(
  private val viewModel: GiphyViewModel,
  private val query: String,
) {
  suspend fun run() =
    viewModel.giphyDataSource.run {
      this.query = this@SearchGiphyAction.query
      currentPage = firstPage
      loadGifs()
    }
}
