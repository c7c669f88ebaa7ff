package app.chartlist.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one chart row: bindItem binds a whole ChartItem, bind applies a content payload.
 */
abstract class ChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(data: Any)

    abstract fun bind(payload: ChartListPayload)
}
