package com.quaralio.lite_android.io.model.feed

/** The sticker of a prize event's parent: the same fields as a rated prize's sticker. */
typealias PrizeSticker = StickerSafe
