/*
 * Runs a box-reveal dialog for a sticker prize. It reads a StickerStreaks from the arguments,
 * loads the sticker images and plays an entry animation. A tap on the box starts an explosion,
 * then a chain of sticker, chest or guaranteed animations chosen by type. Either button runs the
 * closing sequence, which hides the buttons and texts, moves the sticker toward the chest light
 * and dismisses once the chest light animation ends. Coroutine work runs in lifecycleScope, so it
 * is cancelled with the fragment's lifecycle.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import app.dialog.confirm.ConfirmDangerViewModel
import app.core.common.getScreenHeight
import app.core.common.screenWidth as getScreenWidth
import app.core.common.loadImage
import app.common.startDrawableAnimation as startFrameAnimation
import app.lite.core.toPixels
import app.orZero as or0
import app.ui.bindings.gone
import androidx.core.view.doOnLayout as runWhenLaidOut
import com.quaralio.lite_android.ext.runStickerHidingAnimation
import com.quaralio.lite_android.ext.runStickerShowingAnimation
import com.quaralio.lite_android.ext.startXmlAnimation
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import kotlinx.coroutines.launch
import kotlin.math.max

class BoxRevealDialog : BaseStickerAnimationDialog<ConfirmDangerViewModel>() {

    /**
     * Invoked only from the second button, after dismiss, and only when stickerStreaks is
     * non-null; while it is null, nothing is notified.
     */
    var onStickerSelected: ((StickerStreaks) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, stickerStreaks stays null and every image load below receives
        // a null URL.
        stickerStreaks = arguments?.getParcelable("KEY_STICKER_STREAK")
        requireView().findViewById<ImageView>(R.id.ivSticker).loadImage(stickerStreaks?.usersStickers?.firstOrNull()?.sticker?.imageUrl)
        // For every type but SINGLE, three slots get the first entry, the last entry and the entry
        // at index 2; with exactly three stickers, the last and index 2 are the same entry.
        if (type != DorvoRaType.SINGLE) {
            requireView().findViewById<ImageView>(R.id.ivSticker1)
                .loadImage(stickerStreaks?.usersStickers?.firstOrNull()?.sticker?.imageUrl)
            requireView().findViewById<ImageView>(R.id.ivSticker2)
                .loadImage(stickerStreaks?.usersStickers?.lastOrNull()?.sticker?.imageUrl)
            requireView().findViewById<ImageView>(R.id.ivSticker3)
                .loadImage(stickerStreaks?.usersStickers?.get(2)?.sticker?.imageUrl)
        }
        showEnterAnimation()
        // The box view and the message leave first, and the explosion's end callback decides what
        // follows, by type.
        requireView().findViewById<ImageView>(R.id.ivBoxReveal).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.ivBoxReveal).gone()
            requireView().findViewById<TextView>(R.id.tvMessage).slideOutToTop(null)
            startExplosionAnimation {
                // For SINGLE, setupContent waits for the confetti view's layout; for other types
                // it runs only at the end of the sticker chain below.
                requireView().findViewById<ImageView>(R.id.ivConfetti).runWhenLaidOut {
                    if (type == DorvoRaType.SINGLE) {
                        setupContent()
                    }
                }
                requireView().findViewById<ImageView>(R.id.ivLines).startFrameAnimation()
                if (type != DorvoRaType.SINGLE) {
                    val ivSticker = requireView().findViewById<ImageView>(R.id.ivSticker1)
                    // Each step goes on only while the sticker is still in its window, as the
                    // sparkles' chain does: a reveal closed mid-way has no views left for it.
                    ivSticker.openLastStickerAnimation {
                        blindStickersStreakAnimation {
                            if (ivSticker.isAttachedToWindow) startVelreTiaJoinAnimation {
                                if (ivSticker.isAttachedToWindow) setupContent()
                            }
                        }
                    }
                } else {
                    requireView().findViewById<ImageView>(R.id.ivSticker).runStickerShowingAnimation()
                }
            }
            // The chest and guaranteed animations start on the tap itself, alongside the explosion
            // rather than after it.
            if (type == DorvoRaType.STICKER_STREAK_COMPLETE) {
                requireView().findViewById<ImageView>(R.id.ivChest).isVisible = true
                lifecycleScope.launch { showChestStickers() }
                showChestOpenAnimation()
            } else if (type == DorvoRaType.GUARANTEED) {
                lifecycleScope.launch { showOpenGuaranteedStickersAnimation() }
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btnAddToChest).setOnClickListener {
            closeDialogAnimation(null)
        }
        requireView().findViewById<MaterialButton>(R.id.btnAction2).setOnClickListener {
            closeDialogAnimation {
                stickerStreaks?.let {
                    onStickerSelected?.invoke(it)
                }
            }
        }
    }

    /**
     * Both buttons end here: the slide-outs and the chest light animation start together, and
     * dismiss comes first, with onEnd running only once the chest light animation has finished.
     */
    private fun closeDialogAnimation(onEnd: (() -> Unit)?) {
        requireView().findViewById<MaterialButton>(R.id.btnAddToChest).hideView()
        requireView().findViewById<MaterialButton>(R.id.btnAction2).hideView()
        requireView().findViewById<TextView>(R.id.tvMessage).slideOutToTop(null)
        requireView().findViewById<TextView>(R.id.tvPrizeDescription).slideOutToTop {
            // For multi-sticker types the group view ivSticker1 is hidden, and ivSticker is shown
            // fully opaque, so only one sticker flies to the chest.
            if (type != DorvoRaType.SINGLE) {
                requireView().findViewById<ImageView>(R.id.ivSticker1).isVisible = false
                requireView().findViewById<ImageView>(R.id.ivSticker).isVisible = true
                requireView().findViewById<ImageView>(R.id.ivSticker).alpha = 1f
            }
            val ivSticker: ImageView? = requireView().findViewById(R.id.ivSticker)
            val chestLightImg = requireView().findViewById<ImageView>(R.id.ivChestLight)
            // Negative coordinates are clamped, so x = -12f becomes 0f and the target never lies
            // left of or above the origin.
            val chestStartX = chestLightImg.x.takeIf { it >= 0 } ?: 0f
            val chestStartY = chestLightImg.y.takeIf { it >= 0 } ?: 0f
            // Without an activity the screen width falls back to 0.
            ivSticker?.runStickerHidingAnimation(chestStartX, chestStartY, activity?.getScreenWidth().or0())
        }
        lifecycleScope.launch {
            showChestLightAnimation {
                dismiss()
                onEnd?.invoke()
            }
        }
    }

    private fun showEnterAnimation() {
        lifecycleScope.launch {
            // The box drawable is set and started only after this call, within the same coroutine.
            prepareAnimationsResources(requireContext(), this@BoxRevealDialog)
            val animation = dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.BOX_REVEAL)
            requireView().findViewById<ImageView>(R.id.ivBoxReveal).setImageDrawable(animation)
            requireView().findViewById<ImageView>(R.id.ivBoxReveal).startFrameAnimation()
            val animationView: ImageView? = requireView().findViewById(R.id.ivBackground)
            // A reveal closed while it opens has no view left for the message, and then nothing runs.
            val onAnimationEnd = onAnimationEnd@{
                val message = findCachedView(R.id.tvMessage) as TextView? ?: return@onAnimationEnd
                message.text = getString(R.string.lite_surprise_day_reveal_message)
                message.slideInFromTop()
            }
            animationView?.let { it.isVisible = true }
            // With no activity, both sides fall back to 0 and the size becomes toPixels of 0.
            val screenWidth = activity?.getScreenWidth().or0()
            val screenHeight = activity?.getScreenHeight().or0()
            // Twice the longer screen side
            val size = (max(screenHeight, screenWidth) * 2.0f).toPixels()
            if (animationView != null) {
                // The background is made square: 1080 by 2400 gives 4800f before toPixels.
                animationView.layoutParams.height = size
                animationView.layoutParams.width = size
                // The message is filled and slid in only after this XML animation ends, through
                // onAnimationEnd.
                animationView.startXmlAnimation(R.anim.lite_box_reveal_background_animation, onAnimationEnd)
            }
        }
    }
}
