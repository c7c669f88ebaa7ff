/*
 * Pushes the list held in a shared reference into the page data source, reading it only when
 * invoked.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import kotlin.jvm.internal.Ref

class UpdateCreatePostItemSetter(
    private val viewModel: FeedViewModel,
    private val items: Ref.ObjectRef<List<FeedItem>>,
) {
    suspend operator fun invoke() {
        viewModel.pageDataSource.updateList(items.element)
    }
}
