/*
 * Fetches one page of followings for the holder's search query, stores the Total-Pages header in
 * totalPages, and posts the mapped items, added to the current list, through followersLiveData.
 * Unsuccessful responses and thrown errors leave the list and page count unchanged.
 */
package com.quaralio.consumer.ui.profile.followers

import app.common.toFollowersItem
import app.profile.followers.FollowersStateHolder
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadFollowings(
    dataSource: FollowersStateHolder, pageSize: Int, page: Int
) {
    try {
        val result = dataSource.followersApiService.getFollowings(pageSize, dataSource.searchQuery, page)

       if (!result.isSuccessful) return

        val headers = result.raw().headers
        // A missing header gives null, while a non-numeric value throws NumberFormatException,
        // which the catch below absorbs.
        dataSource.totalPages = headers["Total-Pages"]?.toInt()

        val favourites = result.body() ?: emptyList()

        val updatedList = dataSource.followersLiveData.value?.toMutableList() ?: mutableListOf()
        if (page == dataSource.pageSize) updatedList.clear()
        updatedList.addAll(favourites.map { it.toFollowersItem(dataSource.preferencesProvider.getUserId()) })

        dataSource.followersLiveData.postValue(updatedList)

    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}
