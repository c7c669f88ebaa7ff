/*
 * Holds one goal as Gson reads it from JSON, and turns its raw fulfillment entries into
 * Fulfillment models for display. buildFulfillments sorts the private entries by id using
 * FulfillmentComparator. It scales each expiry by 1000 into expiresAtMs and sets each status from
 * fulfilled. It then changes some statuses to PARTIALLY_DONE according to frequency, and pads
 * DAILY goals.
 */
package app.data.response

import android.text.format.DateUtils
import app.goal.model.Fulfillment
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.GoalFrequency
import com.quaralio.lite_android.io.enums.GoalStatus
import com.quaralio.lite_android.io.enums.SuccessType

/**
 * Every property has a default, so a missing key leaves fulfillable and fulfilled false and the
 * rest null.
 */
data class GoalResponse(
    @SerializedName("id") val id: Long? = null,

    @SerializedName("frequency") val frequency: GoalFrequency? = null,

    @SerializedName("fulfillable") val fulfillable: Boolean = false,

    @SerializedName("fulfilled") val fulfilled: Boolean = false,

    @SerializedName("share") val share: Boolean? = null,

    @SerializedName("fulfillments") private val fulfillmentResponses: List<FulfillmentResponse>? = null,

    @SerializedName("sub_category_icon_image_url", alternate = ["icon_image_url", "image_url"]) val subCategoryIconImageUrl: String? = null,

    @SerializedName(value = "sub_category_name", alternate = ["title"]) val subCategoryName: String? = null,

    @SerializedName("user_id") val userId: Long? = null,

    @SerializedName("description") val description: String? = null,

    @SerializedName("mission_type") val missionType: SuccessType? = null,

    @SerializedName("next_fulfill_at") val nextFulfillAt: Long? = null,

    @SerializedName("sub_category_id") val subCategoryId: Long? = null
) {

    fun buildFulfillments(): List<Fulfillment> {
        // A null list yields no entries. Entries sort by ascending id, and an expiresAt of 5
        // becomes 5000 in expiresAtMs.
        val fulfillments = (fulfillmentResponses?.sortedWith(FulfillmentComparator()) ?: listOf()).map {
            Fulfillment(
                it.id,
                it.expiresAt * 1000,
                if (it.fulfilled) GoalStatus.DONE else GoalStatus.MISSED
            )
        }.toMutableList()

        if (fulfillments.isNotEmpty()) {
            fulfillments.forEach {
                // A missed entry is promoted only if it expires later today; an entry whose expiry
                // has passed, or falls on another day, stays MISSED.
                if (it.status == GoalStatus.MISSED && it.expiresAtMs > System.currentTimeMillis() && DateUtils.isToday(it.expiresAtMs)) {
                    it.setStatus(GoalStatus.PARTIALLY_DONE)
                }
            }
        }

        when (frequency) {
            GoalFrequency.DAILY -> {
                // Pad to at least five entries
                while (fulfillments.size < 5) {
                    // Placeholders carry id -1 and expiry 0 and go after the real entries, so two
                    // real entries gain three placeholders.
                    fulfillments.add(Fulfillment(-1L, 0L, GoalStatus.MISSED))
                }
            }
            GoalFrequency.ONCE -> {
                fulfillments.run {
                    when {
                        isEmpty() -> {
                            // An empty ONCE list gets a single placeholder that is already
                            // PARTIALLY_DONE.
                            add(Fulfillment(-1L, 0L, GoalStatus.PARTIALLY_DONE))
                        }
                        // With 1 to 9 entries the last one is overwritten even if DONE; at exactly
                        // 10 only a MISSED last changes; beyond 10 nothing does.
                        size in 1..9 || (size == 10 && last().status == GoalStatus.MISSED) -> {
                            last().setStatus(GoalStatus.PARTIALLY_DONE)
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Other frequencies only touch the first entry, which has the lowest id.
                if (fulfillments.firstOrNull()?.status == GoalStatus.MISSED)
                    fulfillments.firstOrNull()?.setStatus(GoalStatus.PARTIALLY_DONE)
            }
        }
        return fulfillments
    }

    /**
     * Both arguments are cast to FulfillmentResponse, so this comparator works only on lists of
     * that type.
     */
    class FulfillmentComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int = (o1 as FulfillmentResponse).id.compareTo((o2 as FulfillmentResponse).id)
    }
}
