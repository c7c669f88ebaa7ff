/*
 * Fetches one page of users for the current query and stores the Total-Pages header in nextPage.
 * It then publishes the current users plus the new ones. An unsuccessful response or any thrown
 * error leaves users unchanged.
 */
package com.quaralio.consumer.ui.video.send.search_user

import app.search.user.UserSearchViewModel

suspend fun UserSearchViewModel.loadUsers(page: Int) {
    try {
        val response = service.searchUsers(query, page)
        if (response.isSuccessful) {
            // A missing header gives null; a non-numeric one throws and ends up in the catch
            // below.
            nextPage = response.headers().get("Total-Pages")?.toInt()
            val newUsers = response.body()
            // Builds a new list from a copy of the current value, so observers receive a fresh
            // instance; a null body adds nothing.
            val value = (users.value?.toMutableList() ?: mutableListOf()).apply {
                if (page == pageSize) clear()
                addAll(newUsers ?: emptyList())
            }
            users.value = value
        }
    } catch (error: Throwable) {
        error.printStackTrace()
    }
}
