package app.nomination.create.habits

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.GoalType
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory

/**
 * Gson fills these fields by their SerializedName keys. description is private.
 */
data class HabitCategory(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("habits")
    val habits: List<HabitSubcategory>,
    @SerializedName("type")
    val type: GoalType,
    @SerializedName("isOpened")
    var isOpened: Boolean,
) : HabitItem(null)
