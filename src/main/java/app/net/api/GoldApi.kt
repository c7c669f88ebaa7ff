package app.net.api

import app.catalog.remote.model.GoldBalance
import app.catalog.remote.model.GoldPackage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface Consumer API service to provide GoldApi service implementation using retrofit.
 */
interface GoldApi {
    /**
     * Return a list of Gold Packages that the user can buy.
     * @return [List] of [GoldPackage] containing information about Gold Packages.
     */
    @GET("gold/packages")
    suspend fun getGoldPackages(): List<GoldPackage>

    /**
     * Return an object of [GoldBalance]  containing information about user gold balance.
     * @param id the id of the gold package to buy.
     * @param params purchase data sent as request body.
     * @return [GoldBalance] object.
     */
    @POST("gold/packages/{gold_package_id}/buy")
    suspend fun buyGoldPackage(@Path("gold_package_id") id: Int, @Body params: Map<String, String>): GoldBalance

    /**
     * Return an object of [GoldBalance]  containing information about user gold balance.
     * @return [GoldBalance] object.
     */
    @GET("gold/balance")
    suspend fun getGoldBalance(): GoldBalance?
}
