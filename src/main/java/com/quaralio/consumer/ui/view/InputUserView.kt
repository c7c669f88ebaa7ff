/*
 * Shows either a tappable placeholder text or a closable chip holding a username, chosen by the
 * ReceiverData type. Tapping the text asks the TrimmerMarker's own listener for the next tab, and
 * closing the chip asks it for the previous tab. Each request is dropped when either listener
 * level is null.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.gone
import app.media.visible
import app.surprise.price.ReceiverData
import app.ui.widgets.InputView
import app.ui.widgets.TrimmerMarker
import com.google.android.material.chip.Chip
import com.quaralio.R

internal class InputUserView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), InputView {

    private val viewCache = hashMapOf<Int, View>()

    var listener: TrimmerMarker? = null

    init {
        inflate(context, R.layout.input_user_view, this)

        (findCachedView(R.id.userTv) as AppCompatTextView).setOnClickListener {
            // Two nullable levels: nothing happens unless both the marker and its inner listener
            // are set.
            listener?.listener?.notifyNextTab()
        }
        (findCachedView(R.id.userChip) as Chip).setOnCloseIconClickListener {
            listener?.listener?.notifyPreviousTab()
        }
    }

    override fun setData(data: ReceiverData) {
        // Ordinal 1 selects the chip; any other ordinal, or a null type, shows the placeholder
        // text.
        when (data.receiverValueType?.ordinal) {
            1 -> {
                // setChipText hides the divider, but the next line shows it again, so the divider
                // ends up visible. With a null username nothing changes except the divider.
                setChipText(data.username)
                findCachedView(R.id.divider).visible()
            }

            else -> {
                findCachedView(R.id.userTv).visible()
                findCachedView(R.id.divider).visible()
                (findCachedView(R.id.userChip) as Chip).gone()
            }
        }
    }

    private fun setChipText(chipText: String?) {
        // A null name leaves the chip, the text and the divider as they were.
        chipText?.also {
            findCachedView(R.id.divider).gone()
            (findCachedView(R.id.userTv) as AppCompatTextView).gone()
            (findCachedView(R.id.userChip) as Chip).apply {
                text = chipText
                visibility = VISIBLE
            }
        }
    }

    fun findCachedView(id: Int): View {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }
}
