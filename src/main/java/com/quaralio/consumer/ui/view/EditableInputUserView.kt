/*
 * Provides a search field for choosing a receiver that shows either free text in userTv or, for a
 * user receiver, a chip with the username. Text changes are debounced by 300 ms before they toggle
 * the clear button and reach listener.onText, and focus changes go to listener.onToggle. The
 * chip's close icon and the clear button are routed through ActionClickListener ids 0 and 1.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.observeTextChanges
import app.media.gone
import app.media.setVisibility
import app.media.visible
import app.surprise.price.ReceiverData
import app.ui.widgets.BottomNavigationListener
import app.ui.widgets.InputView
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import kotlinx.android.synthetic.main.editable_input_user_view.view.*

class EditableInputUserView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), InputView {

    var listener: BottomNavigationListener? = null

    private fun setChipText(chipText: String?) {
        // A null username leaves the current views exactly as they are.
        chipText?.let {
            userTv.setText("")
            userTv.gone()
            divider.visible()
            userChip.apply {
                text = it
                visibility = View.VISIBLE
            }
        }

    }

    override fun setData(data: ReceiverData) {
        when (data.receiverValueType) {
            ReceiverValueType.USER_RECEIVER_VALUE_TYPE -> {
                setChipText(data.username)
            }
            else -> {
                userTv.visible()
                divider.gone()
                userChip.gone()
            }
        }
    }

    // Returns the current text, or an empty string when the field holds none.
    val query: String
        get() = userTv.text?.toString().orEmpty()

    init {
        View.inflate(context, R.layout.editable_input_user_view, this)
        // Closing the chip calls listener.onTap rather than hiding the chip.
        userChip.setOnCloseIconClickListener(ActionClickListener(0, this))
        userTv.observeTextChanges(debounce = 300L) { text ->
            clearButton.setVisibility(text.isNotEmpty())
            listener?.onText(text)
        }
        userTv.setOnFocusChangeListener { _, hasFocus ->
            listener?.onToggle(hasFocus)
        }
        clearButton.setOnClickListener(ActionClickListener(1, this))
    }
}
