/*
 * A comment entry bar inflated from a layout, with a text input and an image button. The button
 * icon and the input text color can be set through XML attributes. The IME Done action is routed
 * to an AddCommentEditorActionListener. setInputText can freeze the text against later
 * programmatic updates through the locked flag.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.ImageResourceProperty
import app.ui.widgets.AddCommentEditorActionListener
import com.quaralio.R
import com.quaralio.consumer.ui.social_text_view.SocialAutoCompleteTextView

class AddCommentView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * The cache is declared before init so that it already exists when init looks up views.
     */
    val viewCache = hashMapOf<Int, View?>()
    inline fun <reified T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { (findViewById<View>(id)) }.let { it as T }

    var icon: Int by ImageResourceProperty { findCachedView<AppCompatImageView>(R.id.tagBtn) }

    init {
        inflate(context, R.layout.view_add_comment, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddCommentView, 0, 0)
            try {
                // Index 1 is the text color, which falls back to black when the attribute is
                // absent.
                input.setTextColor(typedArray.getColor(1, context.getColor(R.color.black)))

                // a resource id of 0 means no icon was set
                typedArray.getResourceId(0, 0).takeIf { it != 0 }?.let { icon = it }
            } finally {
                typedArray.recycle()
            }
        }

        input.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(AddCommentEditorActionListener(this@AddCommentView))
        }
    }

    val button: ImageView
        get() = findCachedView<AppCompatImageView>(R.id.tagBtn)

    val input: EditText
        get() = findCachedView<SocialAutoCompleteTextView>(R.id.inputEt)

    var onDoneClicked: ((String) -> Unit)? = null

    var locked = false

    /**
     * Once a call passes locked = true, later calls are ignored until locked is set back to false;
     * for example, setInputText("a", true) followed by setInputText("b") leaves "a".
     */
    fun setInputText(text: String, locked: Boolean = false) {
        if (!this.locked) {
            input.run {
                // The text is replaced only when it differs, so an equal value keeps the cursor
                // where it is, and a new value puts the cursor at its end.
                if (text != this.text.toString()) {
                    setText(text)
                    setSelection(length())
                }
            }

            this.locked = locked
        }
    }

    fun setHint(hint: String) {
        input.hint = hint
    }
}
