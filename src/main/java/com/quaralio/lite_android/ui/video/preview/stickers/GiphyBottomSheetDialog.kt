/*
 * Shows a bottom sheet of GIF stickers in a three-column grid that is filtered by the text typed
 * into a search field. The view model's giphyList feeds the adapter, and the adapter is also given
 * viewModel::fetchGiphyList. Picking an item sends its id, url and grid position to
 * stickerListener and closes the sheet.
 */
package com.quaralio.lite_android.ui.video.preview.stickers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.observe
import app.preview.stickers.GiphyListAdapter
import app.preview.stickers.GiphySearchClearListener
import app.preview.stickers.GiphySelectionListener
import app.preview.stickers.GiphyViewModel
import app.preview.stickers.StickerSpacingDecoration
import app.ui.drawable.BottomSheetFragment
import app.video.motion.model.GiphyOptions
import com.quaralio.R
import app.common.afterTextChanged

class GiphyBottomSheetDialog : BottomSheetFragment<GiphyViewModel>() {

    override fun getLayoutId() = R.layout.lite_stickers_bottom_sheet_dialog
    override val isRoundedCorners = false
    override val peekRatio = 0.85f

    /**
     * The caller sets this before a pick happens; if it is null, picking a sticker only dismisses
     * the sheet.
     */
    var stickerListener: GiphySelectionListener? = null

    /**
     * Lazy, so the view model is first reached when onViewCreated attaches the adapter.
     */
    private val stickersAdapter by lazy {
        GiphyListAdapter(
            { giphyUiModel, index ->
                stickerListener?.onGifSelected(
                    GiphyOptions(
                        giphyUiModel.id,
                        giphyUiModel.url,
                        index
                    )
                )
                dismiss()
            },
            viewModel::fetchGiphyList
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvStickers).apply {
            adapter = stickersAdapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(StickerSpacingDecoration(requireContext()))
        }

        // Each text change passes the new text to searchGiphy.
        requireView().findViewById<AppCompatEditText>(R.id.etSearch).afterTextChanged(
            action = viewModel::searchGiphy
        )

        requireView().findViewById<ImageView>(R.id.ivClear).setOnClickListener(
            GiphySearchClearListener(this)
        )

        // Each new list that is emitted replaces the items in the grid.
        observe(viewModel.giphyList) {
            stickersAdapter.submitList(it)
        }
    }

    companion object {
        const val defaultIndex = 0
    }

}
