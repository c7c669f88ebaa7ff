package com.quaralio.consumer.ui.video.preview.stickers

import app.giphy.model.GiphyViewModel

class FetchGiphyList(private val viewModel: GiphyViewModel) {

    suspend operator fun invoke() {
        viewModel.giphyDataSource.run {
            // The check runs before the increment, so pages up to maxPages (4) load.
            if (page < maxPages) {
                page += 1
                loadGifs()
            }
        }
    }
}
