/*
 * On a successful merge, stops the progress animation if its view exists, then sends the
 * fragment's preview navigation action.
 */
package com.quaralio.lite_android.ui.video.record

import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader

class MergeSuccessCallback(private val fragment: RecordVideoFragment) : () -> Unit {
    override fun invoke() {
        (fragment.findViewById(R.id.mergeProgress) as SurpriseLoader?)?.stopAnimation()
        RecordVideoFragment.updateUploadEnabled(fragment)
    }

}
