package app.chartlist.model

import app.common.adapter.Identifiable
import com.quaralio.consumer.ui.chart_list.charts.ChartType

/**
 * One row of the chart list: a titled chart of songs or playlists, shown by the holder its type
 * selects.
 */
data class ChartItem(
    val title: String?,
    val contentList: List<ListItem>,
    val type: ChartType,
    override val id: String?,
) : Identifiable<String?>
