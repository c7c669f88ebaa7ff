/*
 * Navigates to the video cover screen, passing the view model's cover items and draft id under the
 * "frames" and "draftId" keys that VideoCoverFragmentArgs.fromBundle reads.
 */
package app.video.surprise.send

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseFragment

class ToVideoCoverClickListener(
  private val fragment: CustomizeSurpriseFragment,
  draftId: String?,
  absId: Long
) : View.OnClickListener {
  override fun onClick(view: View?) {
    fragment.findNavController().navigate(R.id.toVideoCoverScreen,
      Bundle().apply {
        putParcelableArray("frames",
          (fragment.viewModel.coverItemsLive.value ?:
            emptyList()).toTypedArray())
          putString("draftId", fragment.viewModel.draftId) })
  }
}
