package com.quaralio.consumer.base

import app.common.adapter.BaseBottomSheetFragment

/**
 * The consumer's sheet-style screen base (the share sheet): the layout of getLayoutResId in the
 * bottom sheet of BaseBottomSheetFragment; close() dismisses it.
 */
abstract class BaseFragment : BaseBottomSheetFragment() {

    fun close() = dismiss()
}
