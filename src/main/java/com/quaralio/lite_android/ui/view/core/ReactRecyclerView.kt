/*
 * Holds a RecyclerView that, after a layout request, lays itself out again once on the next
 * main-thread pass.
 */
package com.quaralio.lite_android.ui.view.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that, after a layout request, lays itself out again on the next frame.
 */
class ReactRecyclerView: RecyclerView {

    /**
     * Coalesces repeated requests, so only one pass is posted until it runs.
     */
    var requestedLayout = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * onLayout is called directly below, which lint reports as WrongCall.
     */
    @SuppressLint("WrongCall")
    override fun requestLayout() {
        super.requestLayout()

        if (!requestedLayout) {
            requestedLayout = true
            post {
                requestedLayout = false
                layout(left, top, right, bottom)
                onLayout(false, left, top, right, bottom)
            }
        }
    }
}
