package com.quaralio.lite_android.ui.video.preview

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.cache.gif.HashedGifCache
import app.findParentFragmentOfType as findParent
import app.model.video.edit.PreviewFragmentArgs
import app.model.video.edit.StickerPreviewViewModel
import app.ui.util.getSquareBitmapFromView
import app.video.motion.model.StickerImageView2
import com.quaralio.lite_android.ui.video.record.VideoRecordBottomSheetFragment
import kotlinx.android.synthetic.main.lite_fragment_preview.*
import kotlinx.coroutines.launch
import java.io.File

/**
 * The record sheet's preview: the recorded video with its text and GIF stickers. "Post" (a
 * reaction) or "Finish" lays the stickers over the video and closes the sheet; discarding clears
 * the stickers and goes back to recording.
 */
class PreviewFragment : BasePreviewFragment<StickerPreviewViewModel>() {

    private val args: PreviewFragmentArgs by navArgs()

    override fun isPosting(): Boolean = args.isReaction

    override fun onDiscardConfirmed() {
        lifecycleScope.launch { removeStickers(viewModel) }
    }

    override fun onPostRequested() {
        val canvas = stickerMotionView
        val stickers = viewModel.stickers.value.orEmpty().map { entity ->
            val path = if (entity is StickerImageView2) HashedGifCache.getPath(requireContext(), entity.url)
            else File.createTempFile("sticker", ".png", requireContext().cacheDir).apply {
                outputStream().use { entity.view.getSquareBitmapFromView().compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.absolutePath
            val corner = entity.toScreenPoint(canvas.width, canvas.height)
            GifStickerData(path, corner.x, corner.y, entity.getRelativeX(canvas.width),
                entity.getRelativeY(canvas.height), entity is StickerImageView2)
        }
        // Ends while the preview shows: my goals' draft watcher may have left the sheet's tab for the feed first
        lifecycleScope.launchWhenStarted {
            mergeVideoWithStickers(viewModel, stickers, viewModel.recordDraftLiveData.value?.mergedVideoPath,
                onSuccess = { findParent(VideoRecordBottomSheetFragment::class.java).dismiss() },
                onFailure = { setLoading(false) })
        }
    }
}
