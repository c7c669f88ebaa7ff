/*
 * Declares paged loading of sticker streaks for an optional team, split into ACTIVE or PAST by
 * Type.
 */
package com.quaralio.lite_android.interactors.velretia

import app.animation.Result2
import app.data.response.PagedList
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks

interface GetUserStreaksInteractor {

    enum class Type {
        ACTIVE, PAST
    }

    suspend fun execute(
        teamId: Long?,
        page: Int,
        type: Type
    ): Result2<PagedList<StickerStreaks>>
}
