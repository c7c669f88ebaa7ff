package app.dorvora

import app.animation.Result2
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem

interface DorvoRaPrizeCollectionSource {

    /**
     * Every filter may be null: the category, the search text, the cursor (the last item's id)
     * and the page size.
     */
    suspend fun fetchPrizeCollectionItems(
        categoryName: String?,
        subCategory: String?,
        cursor: Long?,
        page: Int?
    ): Result2<List<DorvoRaPrizeCollectionItem>>
}
