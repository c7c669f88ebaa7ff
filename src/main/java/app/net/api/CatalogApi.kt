package app.net.api

import app.catalog.remote.model.ChartsResponse
import app.catalog.remote.model.PlayListResponse
import app.catalog.remote.model.SearchSongByHintResponse
import app.catalog.remote.model.SearchSongHintsResponse
import app.catalog.remote.model.SongsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The ids and types parameters each take a single string, so several values must be joined before
 * the call, for example ids "1,2". The storefront goes into the path and is URL-encoded. Every
 * call has a non-null return type, so an error status throws HttpException. Search results arrive
 * nested as results, songs and data, and any of those layers may be null.
 */
@Suppress("unused")
/**
 * Interface Apple Music consumer service to provide CatalogApi service implementation using retrofit.
 */
interface CatalogApi {

    /**
     * Returns a [PlayListResponse] with catalog playlists data.
     * @param storefront the id of storefront to be fetched.
     * @param playListIds the playlist ids.
     * @return [PlayListResponse] with [PlayListDataResponse] items.
     */
    @GET("catalog/{storefront}/playlists")
    suspend fun getPlaylists(@Path("storefront") storefront: String, @Query("ids") playListIds: String): PlayListResponse

    /**
     * Return a [SongsResponse] with catalog songs data.
     * @param storefront the id of storefront to be fetched.
     * @param songIds the song ids.
     * @return [SongsResponse] with [SongsDataResponse] items.
     */
    @GET("catalog/{storefront}/songs")
    suspend fun getSongs(@Path("storefront") storefront: String, @Query("ids") songIds: String): SongsResponse

    /**
     * Return a [SearchSongHintsResponse] with search hints.
     * @param storefront the id of storefront to be fetched.
     * @param searchTypes types of media to search.
     * @param term the resource string containing the words to be searched.
     * @return [SearchSongHintsResponse] with [SearchSongHintsResultsTermsResponse] items.
     */
    @GET("catalog/{storefront}/search/hints")
    suspend fun searchHints(@Path("storefront") storefront: String, @Query("types") searchTypes: String, @Query("term") term: String): SearchSongHintsResponse

    /**
     * Return a [ChartsResponse] with catalog charts data.
     * @param storefront the id of storefront to be fetched.
     * @param chartType types of charts to be fetched.
     * @return [ChartsResponse] object with [ChartsDataResponse] items.
     */
    @GET("catalog/{storefront}/charts")
    suspend fun getCharts(@Path("storefront") storefront: String, @Query("types") chartType: String): ChartsResponse

    /**
     * Return a [SearchSongByHintResponse] with catalog search results.
     * @param storefront the id of storefront to be fetched.
     * @param types types of media to search.
     * @param limit how many results will be retrieved.
     * @param term search term.
     * @return [SearchSongByHintResponse] with [SearchSongByHintResultSongsDataResponse] items.
     */
    @GET("catalog/{storefront}/search")
    suspend fun searchCatalog(@Path("storefront") storefront: String, @Query("types") types: String, @Query("limit") limit: Int, @Query("term") term: String): SearchSongByHintResponse
}
