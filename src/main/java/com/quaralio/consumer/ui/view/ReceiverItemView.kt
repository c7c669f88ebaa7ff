package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.surprise.price.ReceiverData
import com.quaralio.R
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType

/**
 * One receiver option of the send-to screen (For You page, email, phone): its title, and the
 * draft's receiver value when the draft's receiver is of this row's value type (missing from the
 * sources: written from SendToFragment, its only user).
 */
class ReceiverItemView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val valueType: ReceiverValueType?

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_receiver_item, this)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ReceiverItemView)
        try {
            findViewById<TextView>(R.id.receiverTitle).text = array.getString(R.styleable.ReceiverItemView_receiverItem_title)
            valueType = ReceiverValueType.values().getOrNull(array.getInt(R.styleable.ReceiverItemView_receiverItem_valueType, -1))
        } finally {
            array.recycle()
        }
    }

    fun setData(data: ReceiverData) {
        findViewById<TextView>(R.id.receiverValue).text =
            if (valueType != null && data.receiverValueType == valueType) data.receiverValue.orEmpty() else ""
    }
}
