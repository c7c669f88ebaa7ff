/*
 * Serves the chart list's favorite songs from FavoriteMusicApi: fetching, saving and deleting each
 * run inside runOnMain and return the response's sounds, with a null list turned into an empty
 * one.
 */
package com.quaralio.consumer.ui.chart_list.data_source

import app.common.runOnMain
import app.model.request.FavoriteSongRequestBody
import app.net.api.FavoriteMusicApi

/**
 * @see FavoriteMusicApi 를 참고 해주세요!
 */
class FavoriteDataSource(val favoriteApiService: FavoriteMusicApi) {

    suspend fun getFavoriteSongs(
    ) = runOnMain {
        favoriteApiService.getFavoriteMusic().sounds.orEmpty()
    }

    /**
     * ID값을 보내줍니다!
     */
    suspend fun saveFavoriteSong(
        id: String,
    ) = runOnMain {
        // Returns the sounds carried by the update response itself, not a separate fetch.
        favoriteApiService.updateFavoriteMusic(
            FavoriteSongRequestBody(id)
        ).sounds.orEmpty()
    }

    suspend fun deleteFavoriteSong(id: String) = runOnMain {
        favoriteApiService.deleteFavoriteMusic(FavoriteSongRequestBody(id)).sounds.orEmpty()
    }
}
