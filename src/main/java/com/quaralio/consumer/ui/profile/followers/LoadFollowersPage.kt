package com.quaralio.consumer.ui.profile.followers

import app.common.toFollowersItem
import app.profile.followers.FollowersRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes Followers Api
 */
internal suspend fun loadFollowersPage(coroutineScope: CoroutineScope, dataSource: FollowersRepository, pageSize: Int, lastLoadedPageIndex: Int) {
    try {
        val response = dataSource.followersApiService.getFollowers(
            pageSize,
            dataSource.searchQuery,
            lastLoadedPageIndex
        )

        // A failed response leaves pageCount and followers unchanged. A missing Total-Pages header
        // sets pageCount to null; a non-numeric one throws, so followers is not updated.
        if (!response.isSuccessful) return

        //Save the total pages value
        dataSource.totalPages =
            response.headers().get("Total-Pages")?.toInt()

        //Map result into FollowersItem model
        val followers =
            (response.body() ?: emptyList()).map {
                it.toFollowersItem(
                    dataSource.preferencesProvider.getUserId()
                )
            }

        //Append new data to existing values
        dataSource.followersLiveData.value.also {
            // Copying into a new list leaves the current value untouched; a null current value
            // starts from empty.
            val result = it?.toMutableList() ?: mutableListOf()

            //Loading the initial page replaces existing data
            if (lastLoadedPageIndex == dataSource.pageSize) result.clear()

            result += followers
            dataSource.followersLiveData.postValue(result)
        }

    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
