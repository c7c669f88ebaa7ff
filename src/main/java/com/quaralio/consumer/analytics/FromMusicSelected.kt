/*
 * Labels the four sources a music track can be picked from.
 */
package com.quaralio.consumer.analytics

enum class FromMusicSelected(val source: String) {
    SEARCH("search"),
    RECOMMENDED("recommended"),
    FAVORITES("favorites"),
    PLAYLISTS("playlist")
}
