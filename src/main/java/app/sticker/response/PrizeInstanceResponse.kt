/*
 * Gson-decoded record with an id, a claim URL and a type string. Two instances are equal only when
 * all three fields match, and hashCode folds the same three fields with the multiplier 31.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName

class PrizeInstanceResponse {

    @SerializedName("id")
    val id : Long? = null

    @SerializedName("claim_url")
    val claimUrl: String? = null

    /**
     * The type is plain text here, so whatever value the payload sends is stored as is, with no
     * fixed set of allowed values.
     */
    @SerializedName("type")
    val type: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeInstanceResponse) return false

        if (id != other.id) return false
        if (claimUrl != other.claimUrl) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (claimUrl?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrizeInstanceResponse(id=$id, claimUrl=$claimUrl, type=$type)"
    }
}
