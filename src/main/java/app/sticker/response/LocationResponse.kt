/*
 * Holds one place record read from JSON by Gson. Gson fills each nullable field from the key named
 * in its @SerializedName and leaves the field null when that key is absent. equals, hashCode and
 * toString all walk the same nine fields in the same order, so two instances decoded from
 * identical JSON compare equal and hash alike.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName

/**
 * Summary locación
 */
class LocationResponse {

    @SerializedName("id")
    val id: Long? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("city")
    val city: String? = null

    @SerializedName("country_code")
    val countryCode: String? = null

    /**
     * Coordinates are kept as the raw text from the payload, so equality compares strings: "1.5"
     * and "1.50" count as different locations.
     */
    @SerializedName("latitude")
    val latitude: String? = null

    @SerializedName("longitude")
    val longitude: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("postal_code")
    val postalCode: String? = null

    @SerializedName("state_code")
    val stateCode: String? = null

    /**
     * Structural equality: only another LocationResponse can match, and it must agree on every
     * field, where null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationResponse) return false

        if (id != other.id) return false
        if (address != other.address) return false
        if (city != other.city) return false
        if (countryCode != other.countryCode) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (name != other.name) return false
        if (postalCode != other.postalCode) return false
        if (stateCode != other.stateCode) return false

        return true
    }

    /**
     * Starts from the id, which gives 0 when null through Kotlin's nullable hashCode extension.
     * For each further field it multiplies by 31 and adds that field's hash, or 0 if the field is
     * null. Any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("LocationResponse(id=$id")
        sb.append(", address=$address")
        sb.append(", city=$city")
        sb.append(", countryCode=$countryCode")
        sb.append(", latitude=$latitude")
        sb.append(", longitude=$longitude")
        sb.append(", name=$name")
        sb.append(", postalCode=$postalCode")
        sb.append(", stateCode=$stateCode")
        sb.append(")")
        return sb.toString()
    }

}
