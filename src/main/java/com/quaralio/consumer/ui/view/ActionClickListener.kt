/*
 * Dispatches clicks for an EditableInputUserView by a numeric id: 0 forwards a tap to its
 * listener, 1 empties its text field, and any other id throws NullPointerException.
 */
package com.quaralio.consumer.ui.view

import android.view.View
import kotlinx.android.synthetic.main.editable_input_user_view.view.*

class ActionClickListener(
    private val id: Int,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(iv: View?) {
        when (id) {
            0 -> (owner as EditableInputUserView).run {
                listener?.onTap()
            }
            1 -> {
                (owner as EditableInputUserView).run {
                    userTv.setText("")
                }
            }
            else -> throw NullPointerException()
        }
    }
}
