package com.quaralio.consumer.ui.profile.datasource

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.database.dao.ItemDao
import app.database.dao.ProfileDao
import app.draft.Draft
import app.feed.state.DraftsSurprise
import app.feed.state.DraftsSurpriseInfo
import app.feed.state.FeedSource

class WithDraftsPageSurpriseListDataSource(
    private val pageSize: Int,
    private val draftDao: ItemDao,
    private val recordDraft: ProfileDao,
    private val dataSource: FeedSource
) : FeedSource {

    private var currentPage: DraftsSurpriseInfo? = null

    // Builds the drafts entry from the most recently updated draft before delegating.
    override suspend fun markSeen(page: Int) {
        // Drafts are ordered newest first, so first() below is the most recently updated one.
        val drafts = draftDao.loadPage(pageSize).map {
            it.draft
        }.sortedWith(DraftUpdatedComparator())

        // With no drafts the previous entry is cleared, so it stops being prepended to the list.
        currentPage = if (drafts.isEmpty()) {
            null
        } else {
            val d = recordDraft.loadProfile(drafts.first().id)
            // The list's hash is the first value, so equal draft lists give the same value. A null
            // video path becomes an empty string. The draft flag is left to its default (mask 2):
            // the entry is the drafts row.
            DraftsSurpriseInfo(drafts.hashCode(), false, drafts.size, d?.mergedVideoPath ?: "", 2)
        }

        // currentPage is read only when the delegate's list emits, so it is set before delegating.
        dataSource.markSeen(page)
    }

    override fun hasDraftSurprise(): Boolean = dataSource.hasDraftSurprise()

    override suspend fun refreshFeed(pageSize: Int) = dataSource.refreshFeed(pageSize)

    override suspend fun loadMoreFeed(page: Int) = dataSource.loadMoreFeed(page)

    private val liveItems: LiveData<List<DraftsSurprise>>

    init {
        // The drafts entry, when present, is shown first.
        liveItems = Transformations.map(dataSource.observeSurprises()) { list ->
            val page = currentPage
            if (page != null) {
                list.toMutableList().apply {
                    add(0, page)
                }.toList()
            } else {
                list
            }
        }
    }

    override fun observeSurprises(): LiveData<List<DraftsSurprise>> = liveItems

    class DraftUpdatedComparator<T> : Comparator<T?> {
        override fun compare(o1: T?, o2: T?): Int {
            // Passing o2 before o1 reverses the natural order of updatedAt, giving descending
            // order.
            return compareValues((o2 as Draft).updatedAt, (o1 as Draft).updatedAt)
        }
    }
}
