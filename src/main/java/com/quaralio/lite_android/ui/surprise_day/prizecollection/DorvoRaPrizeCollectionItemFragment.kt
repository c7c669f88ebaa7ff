/*
 * Shows one prize item from the DorvoRaPrizeCollectionItem stored under "arg_feed_instance". It
 * embeds a VideoPlaybackFragment for the item's videoUrl and fills in the merchant name, a
 * circular merchant image and the description text.
 */
package com.quaralio.lite_android.ui.surprise_day.prizecollection

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.google.android.material.imageview.ShapeableImageView
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.view.VideoMessageView
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem
import com.quaralio.lite_android.ui.surprise_day.view.SurpriseProvidedByView
import com.quaralio.lite_android.ui.video.playback.VideoPlaybackFragment
import com.bumptech.glide.Glide

internal class DorvoRaPrizeCollectionItemFragment :
    BaseBindingFragment<DorvoRaPrizeCollectionViewModel>(R.layout.lite_fragment_surprise_day_prize_collection_item) {

    private val dorvoRaPrizeCollectionItem: Lazy<DorvoRaPrizeCollectionItem> = lazy {
        // The !! throws if the fragment was created without this argument, so it must be built the
        // way PrizeItemPagerAdapter.createFragment builds it.
        requireArguments().getParcelable<DorvoRaPrizeCollectionItem>("arg_feed_instance")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the video.
        if (childFragmentManager.findFragmentById(R.id.videoContainer) == null) {
            // Created only when the container is empty, so a video fragment that the child
            // fragment manager restored after recreation is not added a second time.
            val videoFragment = VideoPlaybackFragment().apply {
                arguments = bundleOf("video_uri" to Uri.parse(dorvoRaPrizeCollectionItem.value.videoUrl))
            }
            childFragmentManager.beginTransaction()
                .add(R.id.videoContainer, videoFragment, null)
                .commit()
        }

        // Set up "Surprise provided by".
        view.findViewById<SurpriseProvidedByView>(R.id.surpriseProvidedBy).apply {
            val merchantImageUrl = dorvoRaPrizeCollectionItem.value.providedByImageUrl
            val merchantName = dorvoRaPrizeCollectionItem.value.providedBy
            // The image load below passes this view to Glide.with, which ties the load to the
            // lifecycle of the fragment or activity holding the view. circleCrop crops the image
            // to a circle.
            findViewById<AppCompatTextView>(R.id.merchantName).text = merchantName
            // Load the merchant image into the merchant image view.
            Glide.with(this).load(merchantImageUrl).circleCrop()
                .into(findViewById<ShapeableImageView>(R.id.merchantImage))
        }

        // Set up text.
        view.findViewById<VideoMessageView>(R.id.tvMessage)
            .setTextWithMentions(dorvoRaPrizeCollectionItem.value.description, null)
    }
}
