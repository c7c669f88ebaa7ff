/*
 * Animates a dialog's stickers: the second and third stickers are passed to animateToCenter with a
 * block that hides them, and the first is passed a block that builds and starts a staged
 * animation. In that block the first sticker grows and tilts while moving to a fixed Y, then
 * slides back level toward the reveal box, then settles onto it. Each later stage is handed to a
 * listener on the stage before it, and onComplete is handed to a listener on the last stage. A
 * pink lines animation is launched alongside the sticker animation.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.shared.core.scaledDuration
import app.surprise.animation.AnimatorSetRestartListener
import app.surprise.animation.ObjectAnimatorPlayListener
import app.surprise.animation.OnEndCallbackListener
import com.quaralio.R
import kotlinx.coroutines.launch

fun BaseStickerAnimationDialog<*>.startVelreTiaJoinAnimation(onComplete: () -> Unit) {
    // 1. 次の2つのstickerの表示を消す
    animateToCenter(findViewById(R.id.ivSticker2), 300) { visibility = View.GONE }
    animateToCenter(findViewById(R.id.ivSticker3), 300) { visibility = View.GONE }

    // 2. stickerのアニメーションを開始
    animateToCenter(findViewById(R.id.ivSticker1), 300) {
        val ivStickerAnimation = this
        ivStickerAnimation.pivotY = 0.5f
        ivStickerAnimation.pivotX = 0.5f

        val scaleDuration = scaledDuration(500, 0.5)
        val originalMoveDuration = scaledDuration(500, 0.5)

        // 大きくするアニメーション
        val scaleXAnimator = ObjectAnimator.ofFloat(ivStickerAnimation, View.SCALE_X, 1.0f, 2.5f).apply {
            duration = scaleDuration
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(ivStickerAnimation, View.SCALE_Y, 1.0f, 2.5f).apply {
            duration = scaleDuration
        }

        // 回転アニメーション
        val rotationAnimator1 =
            ObjectAnimator.ofFloat(ivStickerAnimation, "rotation", 0f, 20f).apply {
                duration = scaleDuration
            }

        // 中心位置まで動かすアニメーション
        val moveUpAnimator1 = ObjectAnimator.ofFloat(ivStickerAnimation, View.Y, displayWidth / 10f).apply {
            duration = scaleDuration
        }
        val moveUpAnimator2 =
            ObjectAnimator.ofFloat(ivStickerAnimation, View.X, displayWidth / 2f - ivStickerAnimation.width * 1.25f).apply {
                duration = originalMoveDuration
            }

        // 下にしまうアニメーション
        val moveOutAnimator = ObjectAnimator.ofFloat(
            ivStickerAnimation,
            View.Y,
            this@startVelreTiaJoinAnimation.findViewById<ImageView>(R.id.ivBoxReveal).y + displayHeight * 0.3f - ivStickerAnimation.height
        ).apply {
            duration = originalMoveDuration
        }
        // originalMoveDuration is already scaled, so the scaling is applied a second time here.
        val moveDuration = scaledDuration(originalMoveDuration, 0.5)

        // しまう時の回転アニメーション
        val rotationBackAnimator =
            ObjectAnimator.ofFloat(ivStickerAnimation, "rotation", 20f, 0f).apply {
                duration = originalMoveDuration
            }

        // しまう時の位置アニメーション
        val moveDownAnimator = ObjectAnimator.ofFloat(
            ivStickerAnimation,
            View.Y,
            this@startVelreTiaJoinAnimation.findViewById<ImageView>(R.id.ivBoxReveal).y + displayHeight * 0.3f - ivStickerAnimation.height * 1.36f
        ).apply {
            duration = moveDuration
            addListener(OnEndCallbackListener(originalMoveDuration, onComplete))
        }

        val restoresAnimator = AnimatorSet().apply {
            // These three animators share originalMoveDuration.
            playTogether(
                moveUpAnimator2,
                moveOutAnimator,
                rotationBackAnimator
            )
            addListener(ObjectAnimatorPlayListener(moveDownAnimator))
        }

        // 最初のアニメーション開始
        AnimatorSet().apply {
            playTogether(
                scaleXAnimator,
                scaleYAnimator,
                rotationAnimator1,
                moveUpAnimator1
            )
            // restoresAnimator is handed to a listener on this first set.
            addListener(AnimatorSetRestartListener(restoresAnimator))
        }.start()

        // 3. pinkLinesAnimatorを開始
        lifecycleScope.launch { startPinkLinesAnimation() }

    }

}
