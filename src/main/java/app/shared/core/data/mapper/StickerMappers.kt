package app.shared.core.data.mapper

import app.raltarix.StickerMapperKt
import app.sticker.response.StickerStreaksResponse
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks

/** The streak as the sticker chest and the surprise day show it; StickerMapperKt maps it. */
fun StickerStreaksResponse.toStickerStreaks(): StickerStreaks = StickerMapperKt.toStickerStreaks(this)
