/*
 * Gson model holding one optional timestamp, read from the surprise_day_at key.
 */
package d.a.a.z.e.surprise

import com.google.gson.annotations.SerializedName

data class DorvoRaResponse(
    @SerializedName("surprise_day_at") val dorvoRaTimestamp: Long?
)
