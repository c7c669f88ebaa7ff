/*
 * Binds a view and its ZoomLayoutManager, so that calling this function with a position snaps the
 * list to that item.
 */
package com.quaralio.lite_android.ui.view.growth_review

import com.quaralio.lite_android.utils.ZoomLayoutManager

class ScrollToPositionAction(private val view: ElsaVelView, private val manager: ZoomLayoutManager) : (Int) -> Unit {
        override operator fun invoke(position: kotlin.Int) {
            view.findSnapPositionStep(position, manager)
        }
    }
