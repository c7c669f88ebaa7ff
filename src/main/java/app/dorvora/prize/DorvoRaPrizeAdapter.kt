/*
 * Shows prize collection items through a single DorvoRaPrizeAdapter2 delegate. Each item's own id
 * becomes its RecyclerView stable id, so views can be kept across list updates.
 */
package app.dorvora.prize

import android.content.Context
import app.list.delegates.DelegationAdapter
import app.list.delegates.ListItem
import com.bumptech.glide.RequestManager
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import app.dorvora.DorvoRaPrizeItemGridHelper

class DorvoRaPrizeAdapter(
    context: Context,
    dorvoRaPrizeItemGridHelper: DorvoRaPrizeItemGridHelper,
    glide: RequestManager,
    listener: DorvoRaPrizeAdapter2.OnPrizeItemClickListener
): DelegationAdapter(context) {
    init {
        addDelegate(DorvoRaPrizeAdapter2(context, dorvoRaPrizeItemGridHelper, glide, listener))
        // Stable ids rely on getItemId giving each item the same id every time, and a different id
        // from every other item.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Every item must be a DorvoRaPrizeCollectionItem; any other type throws
        // ClassCastException here.
        val item = getItems<ListItem>()[position] as DorvoRaPrizeCollectionItem
        // If two items share an id, RecyclerView treats them as the same row.
        return item.id
    }
}
