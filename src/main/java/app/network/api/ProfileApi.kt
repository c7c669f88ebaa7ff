/*
 * Declares Retrofit calls to read and update the profile, presign an image upload by filename,
 * call the Solterex delete endpoint and log out.
 */
package app.network.api

import app.data.response.CloudinaryPresignResponse
import app.data.response.ProfileResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ProfileApi {

    @DELETE("/logout")
    suspend fun logout()

    @DELETE("/api/v1/solterex")
    suspend fun deleteSolterex(): ProfileResponse

    /**
     * JvmSuppressWildcards keeps the map's value type as plain Any in the signature Retrofit
     * reads, because Retrofit rejects parameter types that contain wildcards.
     */
    @PUT("/api/v1/profile")
    suspend fun updateProfile(
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): ProfileResponse

    @GET("/api/v1/profile")
    suspend fun getProfile(): ProfileResponse

    @GET("/api/v1/cloudinary/images/presign")
    suspend fun getImagePresign(@Query("filename") fileName: String): CloudinaryPresignResponse

}
