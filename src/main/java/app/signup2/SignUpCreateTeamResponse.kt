/*
 * Created-team response; absent numeric keys read as 0, the flag as false, and name as null.
 */
package app.signup2

import com.google.gson.annotations.SerializedName

data class SignUpCreateTeamResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("company_id")
    var companyId: Int = 0,
    @SerializedName("keep_prizes_fresh")
    var keepPrizesFresh: Boolean = false,
    @SerializedName("name")
    var name: String? = null
)
