/*
 * Edits one text overlay through a full-screen dialog that keeps a single mutable EditableStyles
 * as shared state. Picking a color or font rebuilds that list with a new selected flag, resubmits
 * it and ends in updateIcons, which restyles the input and both buttons. onCreate sets the content
 * view before any view access, closes the dialog when the keyboard hides, and on dismissal reports
 * the style plus the input's square bitmap size if text is present.
 */
package com.quaralio.lite_android.ui.video.preview.text_edit

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.applyStyles
import app.BindingAdapters.getDimenPx
import app.preview.textedit.ColorListItem
import app.preview.textedit.ColorListAdapter
import app.preview.textedit.EditableStyles
import app.preview.textedit.FontListAdapter
import app.preview.textedit.FontListItem
import app.ui.util.ImeLayoutWatcher
import app.ui.util.ImeVisibilityNotifier
import app.ui.util.KeyboardVisibilityListener
import app.ui.util.getSquareBitmapFromView
import app.video.edit.style.ItemSpacing
import com.quaralio.R
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.lite_dialog_text_editor.*
import androidx.appcompat.app.AppCompatDialog

/*
    Full-screen dialog for editing a text overlay.
    Hiding the keyboard closes the dialog.

    [etInput]           -   user text input.
    [btnAlignment]      -   text alignment.
    [btnBackground]     -   text background.
    [rvColors]          -   plate with colors available to select.
    [rvFonts]           -   plate with fonts available to select.
    [btnDone]           -   closes the editor.
 */

class TextEditorDialog(
    context: Context,
    initialStyle: EditableStyles?,
    val onFinishEditingListener: (style: EditableStyles, width: Int, height: Int) -> Unit
) : AppCompatDialog(context, R.style.LiteDialogTheme) {

    /**
     * Palette for the color list; the first entry starts selected and supplies the default text
     * color.
     */
    var colorItems: List<ColorListItem> = listOf(
        ColorListItem("#FFFFFF", true),
        ColorListItem("#000000", false),
        ColorListItem("#FE5252", false),
        ColorListItem("#C016D6", false),
        ColorListItem("#5856D5", false),
        ColorListItem("#3297F5", false),
        ColorListItem("#52D668", false),
        ColorListItem("#FECB00", false),
        ColorListItem("#FE913D", false),
        ColorListItem("#78C8A6", false),
        ColorListItem("#FDADA7", false),
        ColorListItem("#A98854", false),
        ColorListItem("#096A91", false),
        ColorListItem("#27523A", false),
        ColorListItem("#91979F", false),
        ColorListItem("#333333", false)
    )

    /**
     * Font choices; the first, with font id -1, starts selected and supplies the default font.
     */
    var fontItems: List<FontListItem> = listOf(
        FontListItem(-1, R.string.lite_classic, true),
        FontListItem(R.font.typewriter_bold, R.string.lite_typewriter, false),
        FontListItem(R.font.caveat_regular, R.string.lite_handwriting, false),
        FontListItem(R.font.abhayalibre_semibold, R.string.lite_serif, false)
    )

    /**
     * Default style of centered text, no background, empty text and the first font and color; the
     * init block replaces it when a style is passed in.
     */
    var textStyle = EditableStyles(
        TextAlign.CENTER,
        TextBackground.WITHOUT,
        fontItems[0].fontId,
        colorItems[0].color,
        ""
    )

    /**
     * Runs after the default above is built, since initializers execute in declaration order; the
     * passed instance itself is kept, so later edits change the caller's object.
     */
    init {
        if (initialStyle != null) textStyle = initialStyle
    }

    /**
     * Item clicks go to selectFont and selectColor, which resubmit lists to these same adapters.
     */
    val fontListAdapter: FontListAdapter = FontListAdapter { selectFont(it) }

    val colorListAdapter: ColorListAdapter = ColorListAdapter { selectColor(it) }

    /**
     * Reapplies the style to the input at full size and swaps both button icons; it looks views
     * up, so it only works once onCreate has set the content view.
     */
    fun updateIcons() {
        findViewById<EditText>(R.id.etInput)!!.applyStyles(textStyle, fullSize = true)
        if (etInput.text.isNotEmpty()) etInput.setSelection(etInput.text.length)
        val alignResId = when (textStyle.textAlign) {
            TextAlign.CENTER -> R.drawable.lite_ic_align_center
            TextAlign.LEFT -> R.drawable.lite_ic_align_left
            TextAlign.RIGHT -> R.drawable.lite_ic_align_right
        }
        findViewById<ImageView>(R.id.btnAlignment)!!.setImageResource(alignResId)
        val backgroundResId = when (textStyle.textBackground) {
            TextBackground.WITHOUT -> R.drawable.lite_ic_without_background
            TextBackground.FILL -> R.drawable.lite_ic_bg_filled
            TextBackground.ALPHA -> R.drawable.lite_ic_bg_transperense
        }
        findViewById<ImageView>(R.id.btnBackground)!!.setImageResource(backgroundResId)
    }

    fun selectColor(colorId: String) {
        // Builds a fresh list in which only the entry whose colorId equals the argument is
        // selected, then stores and submits it.
        colorItems = colorItems.map { colorListItem ->
            ColorListItem(
                colorListItem.color,
                colorId == colorListItem.colorId
            )
        }
        textStyle.colorId = colorId
        colorListAdapter.submitList(colorItems)
        updateIcons()
    }

    fun selectFont(fontId: Int) {
        // Marks as selected only the item whose itemId equals the given font id, replacing
        // fontItems before submission.
        fontItems = fontItems.map { fontListItem ->
            FontListItem(
                fontListItem.fontId,
                fontListItem.nameResId,
                fontId == fontListItem.itemId
            )
        }
        textStyle.fontId = fontId
        fontListAdapter.submitList(fontItems)
        updateIcons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.lite_dialog_text_editor)
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val inputView: View = etInput
            // Only the hidden state matters: losing the keyboard closes the editor.
            val keyboardCallback: (Boolean) -> Unit = { isVisible ->
                if (!isVisible) dismiss()
            }
            // Track keyboard visibility: through IME insets on API 30+, otherwise by the decor view's layout changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // If the input is already laid out, current IME visibility is read now as the
                // notifier's baseline; missing insets count as hidden.
                if (inputView.isLaidOut && !inputView.isLayoutRequested) {
                    val wasKeyboardVisible = Ref.BooleanRef()
                    val rootWindowInsets = inputView.rootWindowInsets
                    wasKeyboardVisible.element =
                        rootWindowInsets != null && rootWindowInsets.isVisible(WindowInsets.Type.ime())
                    inputView.viewTreeObserver.addOnGlobalLayoutListener(
                        ImeVisibilityNotifier(wasKeyboardVisible, inputView, keyboardCallback)
                    )
                } else {
                    // Not laid out yet, so the check waits for later layout changes of the input.
                    inputView.addOnLayoutChangeListener(ImeLayoutWatcher(inputView, keyboardCallback))
                }
            } else {
                // Before API 30, the decor view's global layout passes drive the check.
                decorView.viewTreeObserver.addOnGlobalLayoutListener(
                    KeyboardVisibilityListener(this, 150, keyboardCallback)
                )
            }
        }
        // Back presses do not close the dialog; it closes through dismiss, from the keyboard, a
        // background tap or Done.
        setCancelable(false)
        // Syncs the selection flags with the starting style so an initial color and font appear
        // selected.
        selectColor(textStyle.colorId)
        selectFont(textStyle.fontId)

        etInput.apply {
            updateIcons()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(textAfterChange: Editable?) {
                    // Breaks the line once the last line reaches the input width minus 48dp: with
                    // a 1000 px input and a 144 px inset, a last line of 856 px or more gets a
                    // newline. The append re-enters this watcher, where the empty last line
                    // measures 0, so only one break is added.
                    if (etInput.paint.measureText(
                            textAfterChange.toString().substringAfterLast("\n")
                        ) >= etInput.measuredWidth - this@TextEditorDialog.context.getDimenPx(
                            R.dimen.dim_48_dp
                        )
                    ) findViewById<EditText>(R.id.etInput)!!.append("\n")

                    // Stores the text in the shared style and restyles at reduced size, unlike the
                    // full-size pass in updateIcons.
                    textStyle.text = etInput.text.toString()
                    findViewById<EditText>(R.id.etInput)!!.applyStyles(selectedStyle = textStyle, fullSize = false)
                }
            })
            // Dialog-level listener: any dismissal with non-blank text sends the style and the
            // input's square bitmap dimensions to the callback; blank text reports nothing.
            setOnDismissListener {
                isFocusable = false
                if (text.isNotBlank()) {
                    val bitmap = etInput.getSquareBitmapFromView()
                    onFinishEditingListener(textStyle, bitmap.width, bitmap.height)
                }
            }
        }

        // A tap on the background reaches the root layout and closes the editor.
        findViewById<ConstraintLayout>(R.id.rootLayout)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btnDone)!!.setOnClickListener {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rvColors)!!.apply {
            adapter = colorListAdapter
            addItemDecoration(ItemSpacing.Leading<RecyclerView.ViewHolder>(0, context.getDimenPx(R.dimen.dim_24_dp), 1))
            addItemDecoration(ItemSpacing.Uniform<RecyclerView.ViewHolder>(0, 0, 0, context.getDimenPx(R.dimen.dim_8_dp), 7))
            colorListAdapter.submitList(colorItems)
        }
        findViewById<RecyclerView>(R.id.rvFonts)!!.apply {
            adapter = fontListAdapter
            addItemDecoration(ItemSpacing.Leading<RecyclerView.ViewHolder>(0, context.getDimenPx(R.dimen.dim_24_dp), 1))
            addItemDecoration(ItemSpacing.Uniform<RecyclerView.ViewHolder>(0, 0, 0, context.getDimenPx(R.dimen.dim_8_dp), 7))
            fontListAdapter.submitList(fontItems)
        }
        findViewById<ImageView>(R.id.btnAlignment)!!.setOnClickListener {
            // Moves to the next alignment; past the end getOrElse falls back to the first, so
            // RIGHT (ordinal 2) asks for index 3 and becomes CENTER.
            textStyle.textAlign = TextAlign.values().getOrElse(
                index = textStyle.textAlign.ordinal + 1,
                defaultValue = { TextAlign.values()[0] }
            )
            updateIcons()
        }
        findViewById<ImageView>(R.id.btnBackground)!!.setOnClickListener {
            // Same wrap-around for backgrounds: WITHOUT, FILL, ALPHA, then WITHOUT again.
            textStyle.textBackground = TextBackground.values().getOrElse(
                index = textStyle.textBackground.ordinal + 1,
                defaultValue = { TextBackground.values()[0] }
            )
            updateIcons()
        }
    }
}
