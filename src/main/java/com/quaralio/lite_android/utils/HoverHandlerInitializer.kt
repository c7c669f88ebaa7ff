/*
 * Builds a new HoverElevationHandler for the stored view and position on each call.
 */
package com.quaralio.lite_android.utils

import android.view.View

class HoverHandlerInitializer(
    private val view: View,
    private val position: ScrollPosition
) : () -> HoverElevationHandler {
    override fun invoke() = HoverElevationHandler(view, position)
}
