/*
 * Builds an anti-aliased Paint with a fill style and the translucent black parsed from the hex
 * string, for drawing view backgrounds.
 */
package com.quaralio.lite_android.commonToMainProject.view

import android.graphics.Color
import android.graphics.Paint
import app.database.util.TextHelper

object SurpriseForViewBgPaint : Function0<Paint> {
    override fun invoke() = TextHelper.createAntiAliasPaint(true)
            .apply {
                color = Color.parseColor("#3D000000")
                style = Paint.Style.FILL
            }
}
