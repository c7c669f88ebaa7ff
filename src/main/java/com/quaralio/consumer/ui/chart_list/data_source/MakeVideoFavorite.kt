/*
 * Favorites a feed item by id inside runOnMain, passing the API call to createResult to build the
 * returned value.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.common.createResult
import app.common.runOnMain

internal suspend fun FavoriteDataSource.makeVideoFavorite(
    id: Int
) = runOnMain {
    createResult {
        favoriteApiService.favoriteFeedInstance(id)
    }
}
