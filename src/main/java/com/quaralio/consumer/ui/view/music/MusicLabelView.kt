/*
 * Shows the current song as a name, a spinning disc image and rotating music notes. setSongData
 * resets any earlier run, starts two endless linear rotations and a timer built from this view,
 * and gives each note a random single or plural icon. Detaching cancels all three and records
 * whether a timer exists, and reattaching starts them again. updateNoteAlpha fades a note by its
 * rotation angle and swaps its icon once it leaves the visible arc.
 */
package com.quaralio.consumer.ui.view.music

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.music.MusicNotesTimer
import com.quaralio.R
import com.quaralio.consumer.io.model.AdditionalData
import kotlin.random.Random

class MusicLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Loaded on first use; getDrawable can return null, so both icons are nullable.
     */
    private val singleBitmapLazy = lazy {
        context.getDrawable(R.drawable.ic_single)
    }
    private val singleBitmap: Drawable? by singleBitmapLazy

    private val pluralBitmapLazy = lazy {
        context.getDrawable(R.drawable.ic_plural)
    }
    private val pluralBitmap: Drawable? by pluralBitmapLazy

    var countDownTimer: CountDownTimer? = null
    private var discAnimator: ObjectAnimator? = null
    private var notesAnimator: ObjectAnimator? = null
    private var detachedWhileRunning = false
    init {
        inflate(context, R.layout.view_music_label, this)
        this.isSelected = true
        this.isEnabled = true
    }
    fun setSongData(data : AdditionalData){
        // Cancelling first stops repeated calls from stacking animators and timers on the same
        // views.
        countDownTimer?.cancel()
        discAnimator?.cancel()
        notesAnimator?.cancel()
        detachedWhileRunning = false
        findViewById<AppCompatTextView>(R.id.audioRecordsViewText).text = data.name
        findViewById<MusicDiscView>(R.id.discView).setImage(data.imageUrl.orEmpty())

        // Only an end value is given, so the animation starts from the view's current rotation;
        // one cycle lasts 8 seconds for the disc and 4 for the notes.
        discAnimator = ObjectAnimator.ofFloat(findViewById<MusicDiscView>(R.id.discView), View.ROTATION,
            360f).apply {

            duration = 8000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        notesAnimator = ObjectAnimator.ofFloat(findViewById<View>(R.id.musicNotesView), View.ROTATION,
            360f).apply {

            duration = 4000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        findViewById<AppCompatImageView>(R.id.startNote).background = getNoteBackground()
        findViewById<AppCompatImageView>(R.id.topNote).background = getNoteBackground()
        findViewById<AppCompatImageView>(R.id.endNote).background = getNoteBackground()
        findViewById<AppCompatImageView>(R.id.bottomNote).background = getNoteBackground()

        countDownTimer = MusicNotesTimer(
            this,
            30_000,
            1
        ).start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detachedWhileRunning) {
            detachedWhileRunning = false
            discAnimator?.start()
            notesAnimator?.start()
            countDownTimer?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // The flag is taken before cancelling and is true whenever a timer was ever created, even
        // one that had already finished, so reattaching starts it again.
        detachedWhileRunning = countDownTimer != null
        countDownTimer?.cancel()
        discAnimator?.cancel()
        notesAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun updateNoteAlpha(image: ImageView, startNoteRotation: Float) {
        // Rotation wrapped back into the first turn
        val remainder = if (startNoteRotation < 360f) startNoteRotation else startNoteRotation - 360f
        if (remainder in 90.0f..225.0f) {
            // Alpha falls from 1 at 90 degrees to 0.5 at 180 and 0.4 at 225.
            image.alpha = 90.0f / remainder
        } else {
            image.alpha = 0f
            // Outside the arc the note is hidden and gets a new random icon.
            image.background = getNoteBackground()
        }
    }

    fun getNoteBackground(): Drawable? {
        return if (Random.nextBoolean()) singleBitmap else pluralBitmap
    }
}
