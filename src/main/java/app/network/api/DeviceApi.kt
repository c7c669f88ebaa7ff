/*
 * Declares Retrofit calls to register a device token and to delete a device by Int id. Both return
 * the raw Response, so HTTP errors come back for the caller to check instead of being thrown.
 */
package app.network.api

import app.device.DeviceFcmToken
import api.request.RegisterDeviceTokenRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.POST

interface DeviceApi {

    @POST("/api/v1/devices")
    suspend fun registerDevice(@Body body: RegisterDeviceTokenRequestBody): Response<DeviceFcmToken>

    @DELETE("/api/v1/devices/{id}")
    suspend fun deleteDevice(@Path(value = "id") id: Int): Response<DeviceFcmToken>
}
