/*
 * Gson-mapped top-level reply whose data list holds one entry per result; both the list and its
 * entries may be null, and equality goes by the list.
 */
package app.giphy.model

import com.google.gson.annotations.SerializedName

class GiphyResponse {
    @SerializedName("data")
    private var data: List<GiphyResponseData?>? = null

    fun getData(): List<GiphyResponseData?>? {
        return data
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is GiphyResponse && data == other.data)

    override fun hashCode(): Int =
        data?.hashCode() ?: 0

    override fun toString(): String =
        "GiphyResponse(data=${data})"
}
