/*
 * Turns a Material button into one that can swap its label for an animated progress image while a
 * loading flag is set. The real label and buffer type are kept in private fields. The overridden
 * setText uses the flag to decide whether to show them or a one-character span holding an animated
 * drawable. setLoading only sets the flag and calls setText with either a sentinel string or the
 * stored label. The flag, label and type are saved and restored through the nested SavedState
 * parcel.
 */
package com.quaralio.lite_android.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import app.StyleableIds
import app.animation.AnimationFactory
import app.core.common.toPx as dpToPx

class ProgressButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs, 0) {

    /**
     * The label shown when not loading; setText never overwrites it with the sentinel.
     */
    private var text: CharSequence? = null
    private var textType: TextView.BufferType? = null
    private var loading = false
    private var progressAnimator: ValueAnimator? = null

    /**
     * Sentinel passed by setLoading; setText compares against it so the stored label survives a
     * switch into loading.
     */
    private val progressMarker = "progress marker sequence"

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                StyleableIds.badgeAttrs,
                0,
                0
            )

            // Index 0 of StyleableIds.badgeAttrs is read as the initial loading flag, and
            // setLoading runs only when the attribute is present.
            if (typedArray.hasValue(0)) {

                this.loading = typedArray.getBoolean(
                    0,
                    this.loading
                )

                this.setLoading(this.loading)
            }

            typedArray.recycle()
        }

        // Without this, the framework would not call onSaveInstanceState for this view.
        this.isSaveEnabled = true
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState from onSaveInstanceState carries the extra fields; any other state
        // goes straight to the superclass.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)

            this.loading = state.loading
            this.text = state.encapsulatedText
            this.textType = state.encapsulatedType
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        val savedState = SavedState(
            superState!!
        )

        savedState.loading = this.loading
        savedState.encapsulatedText = this.text
        savedState.encapsulatedType = this.textType

        return savedState
    }

    fun setLoading(
        loading: Boolean
    ) {
        this.loading = loading

        // Turning loading off passes the stored label and type back through setText, which shows
        // them again.
        this.setText(
            if (this.loading) this.progressMarker else this.text,
            if (this.loading) null else this.textType
        )
    }

    override fun setText(
        text: CharSequence?,
        type: TextView.BufferType?
    ) {
        if (text != this.progressMarker) {
            this.text = text
            this.textType = type
        }

        // Any earlier animator is stopped first, so repeated calls never leave two running.
        this.progressAnimator?.cancel()
        this.progressAnimator = null

        if (this.loading) {
            val progressDrawable = AnimationFactory.createRepeatingAnimation(this.context)

            // A 22 by 12 dp box sizes the image within the text line.
            progressDrawable.setBounds(
                0,
                0,
                this.context.dpToPx(22f),
                this.context.dpToPx(12f)
            )

            val progressSpan = ImageSpan(
                progressDrawable
            )

            val progressSpannable = SpannableString(
                " "
            )

            progressSpannable.setSpan(
                progressSpan,
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The animator only drives frame choice. At 30 frames, a cycle lasts 480 ms, about 16
            // ms per frame, and then restarts forever.
            val progressAnimator = ValueAnimator.ofFloat(
                0f,
                1f
            )

            progressAnimator.duration = progressDrawable.numberOfFrames * 16L
            progressAnimator.repeatCount = ValueAnimator.INFINITE
            progressAnimator.repeatMode = ValueAnimator.RESTART
            progressAnimator.interpolator = LinearInterpolator()

            progressAnimator.addUpdateListener {
                // The 0 to 1 fraction scales to a frame number, so 0.5 of 30 frames selects frame
                // 15; invalidate redraws the span.
                val frameIndex = (progressDrawable.numberOfFrames * it.animatedValue as Float).toInt()

                progressDrawable.selectDrawable(frameIndex)

                this.invalidate()
            }

            progressAnimator.start()
            this.progressAnimator = progressAnimator

            // super.setText is used so the span does not pass through this override again.
            super.setText(
                progressSpannable,
                TextView.BufferType.NORMAL
            )

            progressDrawable.run()
        } else {
            super.setText(
                this.text,
                this.textType
            )
        }
    }

    /**
     * Carries the loading flag, label and buffer type across state saves. The Parcel constructor
     * must read fields in exactly the order writeToParcel writes them.
     */
    class SavedState : View.BaseSavedState {

        var loading = false
        var color = -1
        var encapsulatedType: TextView.BufferType? = null
        var encapsulatedText: CharSequence? = null

        constructor(
            superState: Parcelable
        ) : super(superState)

        constructor(
            source: Parcel
        ) : super(source) {
            this.loading = source.readInt() != 0
            this.color = source.readInt()
            // Buffer types travel as 1 to 3, with 0 for null; any other number reads back as null.
            this.encapsulatedType = when (source.readInt()) {
                1 -> TextView.BufferType.NORMAL
                2 -> TextView.BufferType.SPANNABLE
                3 -> TextView.BufferType.EDITABLE
                else -> null
            }
            // TextUtils restores the text together with any spans it was able to write to the
            // parcel.
            this.encapsulatedText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(
                source
            )
        }

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            super.writeToParcel(
                out,
                flags
            )

            out.writeInt(
                if (this.loading) 1 else 0
            )
            out.writeInt(
                this.color
            )
            out.writeInt(
                when (this.encapsulatedType) {
                    TextView.BufferType.NORMAL -> 1
                    TextView.BufferType.SPANNABLE -> 2
                    TextView.BufferType.EDITABLE -> 3
                    null -> 0
                }
            )

            TextUtils.writeToParcel(
                this.encapsulatedText,
                out,
                0
            )
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(
                    source: Parcel
                ): SavedState {
                    return SavedState(
                        source
                    )
                }

                override fun newArray(
                    size: Int
                ): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
