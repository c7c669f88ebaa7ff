/*
 * Declares Retrofit calls for sign-in, sign-up and magic links. The return type decides how an
 * HTTP error reaches the caller: a plain body type throws HttpException, while Response hands the
 * error back to be checked.
 */
package app.network.api

import api.request.AuthorizeMagicLinkRequest
import api.request.CreateMagicLinkRequest
import api.request.LoginBody
import api.request.SignUpRequest
import app.data.response.AuthProviderResponse
import app.data.response.CreateMagicLinkResponse
import app.data.response.ProfileResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthApi {

    /**
     * The path has no leading slash, so it resolves against the base URL's path rather than the
     * host root.
     */
    @GET("{direction}/auth/{provider}")
    suspend fun getAuthProvider(
        @Path("direction") direction: String,
        @Path("provider") provider: String,
    ): AuthProviderResponse

    /**
     * This method does not suspend and returns an unexecuted Call, so nothing is sent until the
     * caller runs execute or enqueue.
     */
    @POST("/login")
    fun logIn(
        @Header("IDP-Authorization") idpToken: String,
        @Body body: LoginBody
    ): Call<ProfileResponse>

    /**
     * Wrapped in Response, so a non-2xx reply is returned, not thrown, and callers must check
     * isSuccessful before reading the body.
     */
    @POST("/signup")
    suspend fun signUp(@Body body: SignUpRequest): Response<ProfileResponse>

    @PUT("/magic_link")
    suspend fun updateMagicLink(@Body body: AuthorizeMagicLinkRequest): Response<ProfileResponse>

    @POST("/magic_link")
    suspend fun requestMagicLink(@Body body: CreateMagicLinkRequest): CreateMagicLinkResponse
}
