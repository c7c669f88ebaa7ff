/*
 * Callback for a failed video merge that stops the merge progress animation, if its view exists,
 * and shows an unexpected-error toast.
 */
package com.quaralio.lite_android.ui.video.record

import app.common.showToast
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader

class MergeErrorCallback(private val fragment: RecordVideoFragment) : () -> Unit {
    override fun invoke() {
        (fragment.findViewById(R.id.mergeProgress) as SurpriseLoader?)?.stopAnimation()
        fragment.showToast(fragment.getString(R.string.lite_unexpected_error))
    }
}
