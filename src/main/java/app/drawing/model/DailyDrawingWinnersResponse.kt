/*
 * Gson model mapping the JSON key leaders to a nullable list of winners.
 */
package app.drawing.model

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.melronia.models.Winner

data class DailyDrawingWinnersResponse(
    @SerializedName("leaders")
    var leaders: List<Winner>? = null
)
