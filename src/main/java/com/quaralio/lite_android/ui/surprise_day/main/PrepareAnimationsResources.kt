/*
 * Fills the image views of a sticker animation dialog with drawables loaded from the dialog's view
 * model. Each drawable is loaded in its own coroutine on the dialog's lifecycle scope. The loads
 * therefore do not wait on one another, and each view gets its image when its own load finishes.
 * The dialog's type decides whether the chest and fourth sparkle views are filled.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.quaralio.R
import kotlinx.coroutines.launch

internal fun prepareAnimationsResources(
    context: Context,
    dialog: BaseStickerAnimationDialog<*>
) {
    // Inside this block, lifecycleScope, dorvoRaMainViewModel, findViewById and type all refer to
    // the dialog's own members.
    with(dialog) {
        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.BOX_EXPLOSION).let {
                findViewById<ImageView>(R.id.ivBoxExplosion).setImageDrawable(it)
            }
        }

        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.CONFETTI).let {
                findViewById<ImageView>(R.id.ivConfetti).setImageDrawable(it)
            }
        }

        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.WHITE_LINES).let {
                findViewById<ImageView>(R.id.ivLines).setImageDrawable(it)
            }
        }
        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.CHEST_LIGHT).let {
                findViewById<ImageView>(R.id.ivChestLight).setImageDrawable(it)
            }
        }
        // The first sparkle shows the loaded drawable as returned, with no tint applied.
        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.SPARKLE).let {
                findViewById<ImageView>(R.id.sparkle1).setImageDrawable(it)
            }
        }
        // Each tinted sparkle makes its own SPARKLE load and then calls setTint on the result
        // before handing it to its view.
        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.SPARKLE).let {
                it.setTint(context.getColor(R.color.dodger_blue))
                findViewById<ImageView>(R.id.sparkle2).setImageDrawable(it)
            }
        }
        lifecycleScope.launch {
            dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.SPARKLE).let {
                it.setTint(context.getColor(R.color.pink_neon))
                findViewById<ImageView>(R.id.sparkle3).setImageDrawable(it)
            }
        }

        // The chest view is filled only for the STICKER_STREAK_COMPLETE type.
        if (type == BaseStickerAnimationDialog.DorvoRaType.STICKER_STREAK_COMPLETE) {
            lifecycleScope.launch {
                dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.CHEST).let {
                    findViewById<ImageView>(R.id.ivChest).setImageDrawable(it)
                }
            }
        }

        // The fourth sparkle is filled, in cyan, for every type except SINGLE.
        if (type != BaseStickerAnimationDialog.DorvoRaType.SINGLE) {
            lifecycleScope.launch {
                dorvoRaMainViewModel.loadSurpriseAnimation(SurpriseAnimationType.SPARKLE).let {
                    it.setTint(context.getColor(R.color.cyan))
                    findViewById<ImageView>(R.id.sparkle4).setImageDrawable(it)
                }
            }
        }
    }
}
