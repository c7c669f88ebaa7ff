package app.dorvora.prize

import android.content.Context
import com.quaralio.lite_android.base.recycler_view.delegation.RecyclerDelegationAdapter
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import app.dorvora.DorvoRaPrizeItemGridHelper
import d.c.a.f

class DorvoRaPrizeAdapter(
    context: Context,
    dorvoRaPrizeItemGridHelper: DorvoRaPrizeItemGridHelper,
    glide: f,
    listener: DorvoRaPrizeDelegate.OnPrizeItemClickListener
): RecyclerDelegationAdapter(context) {
    init {
        addDelegate(DorvoRaPrizeDelegate(context, dorvoRaPrizeItemGridHelper, glide, listener))
        // Stable ids depend on getItemId giving each prize its own id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Every item must be a DorvoRaPrizeCollectionItem; any other type throws
        // ClassCastException here.
        val item = items[position] as DorvoRaPrizeCollectionItem
        return item.id
    }
}
