/*
 * Gson-decoded category made of an id and a name; equality and hashing use both fields.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName

class PrizeCategoryResponse {

    @SerializedName("id")
    val id : Long? = null

    @SerializedName("name")
    val name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeCategoryResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Example: id 5 with a null name gives 5 from Long.hashCode, then 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrizeCategoryResponse(id=$id, name=$name)"
    }
}
