package com.quaralio.lite_android.utils

/** Where a scrolling view stands; [HoverElevationHandler] lowers its view at one of them. */
enum class ScrollPosition { OnTop, InMiddle, AtBottom }
