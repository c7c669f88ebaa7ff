/*
 * Hides a StickerPeelView when invoked: pauses its curl, then hides its placeholder and curl
 * views.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import app.media.gone

class HideStickerPeelAction(private val peelView: StickerPeelView) : (Context) -> Unit {
    override fun invoke(context: Context) {
        peelView.pause()
        StickerPeelView.placeHolderOf(peelView).gone()
        StickerPeelView.curlViewOf(peelView).gone()
    }
}
