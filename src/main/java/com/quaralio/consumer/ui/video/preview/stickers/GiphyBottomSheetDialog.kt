/*
 * A bottom sheet listing Giphy stickers in a three-column grid fed by the view model's gifs live
 * data. Typing launches a search in the view model scope, and the adapter's third callback
 * launches FetchGiphyList for more results. Picking a sticker builds GiphyOptions with the current
 * query, passes it to stickerListener and dismisses the sheet; a long press opens a popup tag with
 * the author's name. tooltipPopup and showTrending are public so the listener classes given this
 * fragment can read and change them.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseBottomSheetFragment
import app.common.afterTextChanged
import app.common.observeFragmentLiveData
import app.giphy.model.ClearSearchClickListener
import app.giphy.model.GiphyGridSpacing
import app.giphy.model.GiphyListItem
import app.giphy.model.GiphyStickerAdapter
import app.giphy.model.GiphyTagClickListener
import app.giphy.model.GiphyViewModel
import app.giphy.model.PopupDismissScrollListener
import app.giphy.model.SearchTouchListener
import app.giphy.model.StickerSelectListener
import app.preview.layer.GiphyOptions
import com.quaralio.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sticker picker over the preview: trending Giphy stickers, or the results for the typed
 * query, a page at a time. A tap hands the sticker to stickerListener and closes the sheet; a long
 * tap shows the sticker's author as a tag to search by.
 */
class GiphyBottomSheetDialog : BaseBottomSheetFragment() {

    private val viewModel: GiphyViewModel by viewModel()

    /**
     * Set by the host before a sticker is tapped; when null a tap only closes the sheet.
     */
    var stickerListener: StickerSelectListener? = null
    @JvmField var tooltipPopup: PopupWindow? = null
    @JvmField var showTrending = false

    /**
     * Lazy, so it is built on first use in onViewCreated; its three callbacks handle selection,
     * long press and the request for more results.
     */
    private val stickersAdapter by lazy {
        GiphyStickerAdapter(
            { item: GiphyListItem, width: Int ->
                val query = viewModel.giphyDataSource.query
                // The last argument tells whether the sticker came from a search: a blank query
                // gives false.
                stickerListener?.onStickerSelected(GiphyOptions(item.id, item.url, width, query, query.isNotBlank()))
                dismiss()
            },
            { item: GiphyListItem, position: Int -> showAuthorTag(item, position) },
            { viewModel.viewModelScope.launch { FetchGiphyList(viewModel)() } }
        )
    }

    override fun getLayoutResId(): Int = R.layout.stickers_bottom_sheet_dialog

    override fun getHeightRatio(): Float = 0.85f

    override fun isMatchParentHeight(): Boolean = true

    fun findViewCached(id: Int): View = requireView().findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvStickers).apply {
            adapter = stickersAdapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GiphyGridSpacing(requireContext()))
            addOnScrollListener(PopupDismissScrollListener(this@GiphyBottomSheetDialog))
        }
        view.findViewById<AppCompatEditText>(R.id.etSearch).apply {
            setOnTouchListener(SearchTouchListener(this@GiphyBottomSheetDialog))
            afterTextChanged(300L) { text ->
                // A cleared query goes back to trending only once the search field was touched.
                if (text.isNotBlank() || showTrending) {
                    // Each accepted text starts its own coroutine in viewModelScope, which is tied
                    // to the view model rather than to this view.
                    viewModel.viewModelScope.launch { SearchGiphy(viewModel, text)() }
                }
            }
        }
        view.findViewById<ImageView>(R.id.ivClear).setOnClickListener(ClearSearchClickListener(this))
        viewModel.gifs.observeFragmentLiveData(this) { stickersAdapter.submitList(it) }
    }

    private fun showAuthorTag(item: GiphyListItem, position: Int) {
        // No popup for a sticker whose username is null or blank.
        val username = item.username?.takeIf { it.isNotBlank() } ?: return
        // Only one tag popup is kept; the previous one closes before the new one is made.
        tooltipPopup?.dismiss()
        val tag = LayoutInflater.from(requireContext()).inflate(R.layout.view_giphy_tag, null) as TextView
        tag.text = getString(R.string.giphy_tag, username)
        tag.setOnClickListener(GiphyTagClickListener(this, username))
        tooltipPopup = PopupWindow(tag, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT, true)
        // The holder is null when that position is not laid out; the popup is then stored in
        // tooltipPopup but never shown.
        val anchor = requireView().findViewById<RecyclerView>(R.id.rvStickers).findViewHolderForAdapterPosition(position)?.itemView
        anchor?.let { tooltipPopup?.showAsDropDown(it) }
    }

    override fun onDestroyView() {
        // Closed here so the popup does not stay on screen after the sheet's views are gone.
        tooltipPopup?.dismiss()
        super.onDestroyView()
    }
}
