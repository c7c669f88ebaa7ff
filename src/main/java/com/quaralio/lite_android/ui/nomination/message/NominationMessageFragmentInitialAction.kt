/*
 * Lists the two actions a nomination message screen can open with.
 */
package com.quaralio.lite_android.ui.nomination.message

enum class NominationMessageFragmentInitialAction {
    START_VIDEO, ADD_MESSAGE
}
