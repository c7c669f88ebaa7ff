/*
 * Stores the query in the shared data source, resets to the first page and loads, replacing
 * earlier results.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import app.giphy.model.GiphyViewModel

class SearchGiphy(private val viewModel: GiphyViewModel,private val query:String) {

    suspend operator fun invoke() {
        viewModel.giphyDataSource.run {
            this.query = this@SearchGiphy.query
            page =  firstPage
            loadGifs()
        }
    }
}
