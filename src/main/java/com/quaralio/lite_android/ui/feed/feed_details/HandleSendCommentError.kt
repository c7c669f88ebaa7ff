/*
 * Puts the saved snapshot back into the page data source, then shows the error.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import app.feed.click.FeedItem

internal fun FeedDetailsViewModelImpl.handleSendCommentError(error: Throwable, list: ArrayList<FeedItem>) {
  feedDetailsPageDataSource.updateList(list)
  showError(error)
}
