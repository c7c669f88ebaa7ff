/*
 * Dialog fragment where the user types text and styles it, picking a color and a font from two
 * lists and cycling alignment and background with two buttons. Every choice is written into one
 * EditableStyles object, style. Each change then goes through refreshPreview, which reapplies that
 * style to the input and updates the two button icons. Picking from a list rebuilds that list with
 * the matching item flagged, stores the id in style and resubmits the list to its adapter. Tapping
 * the root layout, tapping Done or hiding the keyboard dismisses the dialog, and onDismiss then
 * hands style and the size of a bitmap drawn from the input to the listener, unless the text is
 * blank. Views are looked up each time through requireView, so these methods work only while the
 * view exists.
 */
package com.quaralio.consumer.ui.video.preview.text_edit

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ScreenNameProvider
import app.common.adapter.ConditionalItemDecoration
import app.common.applyEditableStyles
import app.common.observeKeyboardVisibility
import app.common.sendAnalyticsEvent
import app.media.getSquareBitmapFromView
import app.textedit.widgets.ColorListAdapter
import app.textedit.widgets.ColorListItem
import app.textedit.widgets.EditableStyles
import app.textedit.widgets.FontListAdapter
import app.textedit.widgets.FontListItem
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * A given textStyle becomes style itself and is not copied, so edits made here also change the
 * caller's object, and the listener receives that same object.
 */
class TextEditorDialog(
    textStyle: EditableStyles?,
    private val onFinishEditingListener: (textStyle: EditableStyles, textBmWidth: Int, textBmHeight: Int) -> Unit
) : AppCompatDialogFragment(), ScreenNameProvider {

    override val screenName: ScreenName = ScreenName.ADD_TEXT

    /**
     * The third argument is the selection flag, as selectFont shows; only the first entry starts
     * flagged, matching INITIAL_INDEX.
     */
    private var fonts = listOf(
        FontListItem(-1, R.string.classic, true),
        FontListItem(R.font.typewriter_bold, R.string.typewriter, false),
        FontListItem(R.font.caveat_regular, R.string.handwriting, false),
        FontListItem(R.font.abhayalibre_semibold, R.string.serif, false),
    )
    /**
     * The second argument is the selection flag here; only the first color starts flagged.
     */
    private var colors = listOf(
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
        ColorListItem("#333333", false),
    )

    /**
     * Both adapters receive the select methods as bound references, so any call they make on them
     * updates this dialog's lists and style.
     */
    private val fontAdapter: FontListAdapter = FontListAdapter(this::selectFont)
    private val colorAdapter: ColorListAdapter = ColorListAdapter(this::selectColor)

    /**
     * This property must stay declared after fonts and colors, because property initializers run
     * in order and the default reads their first entries. The default is centered, has no
     * background and has empty text.
     */
    private var style: EditableStyles = textStyle ?: EditableStyles(
        TextAlign.CENTER,
        TextBackground.WITHOUT,
        fonts[INITIAL_INDEX].fontId,
        colors[INITIAL_INDEX].color,
        "",
    )

    /**
     * Callers change style first and call this afterwards; it reapplies style to the input and
     * sets the icons to match.
     */
    private fun refreshPreview() {
        requireView().findViewById<EditText>(R.id.etInput).applyEditableStyles(style, true)
        // Moves the cursor to the end of any existing text after restyling.
        if (requireView().findViewById<EditText>(R.id.etInput).text.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.etInput)
                .setSelection(requireView().findViewById<EditText>(R.id.etInput).text.length)
        }
        // Both when expressions cover every enum value, so adding an alignment or background value
        // needs a new icon branch here before it compiles.
        requireView().findViewById<ImageView>(R.id.btnAlignment).setImageResource(
            when (style.textAlign) {
                TextAlign.CENTER -> R.drawable.ic_align_center
                TextAlign.LEFT -> R.drawable.ic_align_left
                TextAlign.RIGHT -> R.drawable.ic_align_right
            }
        )
        requireView().findViewById<ImageView>(R.id.btnBackground).setImageResource(
            when (style.textBackground) {
                TextBackground.WITHOUT -> R.drawable.ic_without_background
                TextBackground.FILL -> R.drawable.ic_bg_filled
                TextBackground.ALPHA -> R.drawable.ic_bg_transperense
            }
        )
    }

    private fun selectColor(colorId: String) {
        // Builds new items and a new list instead of changing flags in place, setting the flag on
        // each item whose id equals colorId and clearing it on all others.
        colors = colors.map {
            ColorListItem(it.color, colorId == it.id)
        }
        style.colorId = colorId
        colorAdapter.submitList(colors)
        refreshPreview()
    }

    private fun selectFont(fontId: Int) {
        // Same rebuild as selectColor, keyed on the font id; each font's name resource is carried
        // over unchanged.
        fonts = fonts.map {
            FontListItem(it.fontId, it.nameResId, fontId == it.id)
        }
        style.fontId = fontId
        fontAdapter.submitList(fonts)
        refreshPreview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_text_editor, container, false)
        // Clears the window background and turns dimming off, so the screen behind the dialog is
        // not darkened.
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.transparent)))
            window.setDimAmount(0f)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Focus is turned off before the input is drawn into a bitmap, and only that bitmap's
        // width and height leave this method.
        requireView().findViewById<EditText>(R.id.etInput).isFocusable = false
        // Text that is empty or whitespace only, such as " \n", ends editing without calling the
        // listener.
        if (!requireView().findViewById<EditText>(R.id.etInput).text.isBlank()) {
            val bm = requireView().findViewById<EditText>(R.id.etInput).getSquareBitmapFromView()
            onFinishEditingListener(style, bm.width, bm.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the editor once the keyboard is hidden
        dialog?.window?.also { window ->
            observeKeyboardVisibility(window, requireView().findViewById<EditText>(R.id.etInput)) { v ->
                if (!v) {
                    dismiss()
                }
            }
        }


        // Back presses and outside touches no longer cancel the dialog, so it closes through the
        // dismiss() calls set up here rather than by cancelling.
        isCancelable = false

        // Syncs the list flags with the incoming style, so an existing style shows its color and
        // font as picked. Each call also runs refreshPreview, which needs the view that exists
        // from here on.
        selectColor(style.colorId)
        selectFont(style.fontId)

        // refreshPreview runs before the watcher is attached, so styling the field here does not
        // reach afterTextChanged.
        requireView().findViewById<EditText>(R.id.etInput).also {
            refreshPreview()
        }.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                requireView().findViewById<EditText>(R.id.etInput).also {
                    // Breaks the line once the last line gets close to the input's width
                    val line = text.substringAfterLast("\n")
                    // measureText uses the input's own paint, so the width in pixels reflects the
                    // font and size currently applied.
                    val len = it.paint.measureText(
                        line,
                    )
                    // If dim_48_dp resolves to 144px, a 1080px-wide input breaks once the last
                    // line measures 936px.
                    if (len >= (it.measuredWidth - requireContext().resources.getDimensionPixelSize(R.dimen.dim_48_dp))) {
                        // Appending edits the text again, so afterTextChanged runs once more
                        // inside this call. There the last line is empty and measures 0, so no
                        // second break is added while the input is wider than the dim_48_dp
                        // margin.
                        requireView().findViewById<EditText>(R.id.etInput).append("\n")
                    }
                }
                // Read again: a line break appended above is in the editable by now.
                style.text = editable.toString()
                // Unlike refreshPreview, this passes false and does not move the cursor.
                requireView().findViewById<EditText>(R.id.etInput).applyEditableStyles(style, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A tap on the root layout closes the dialog, the same as Done, and onDismiss then reports
        // the result.
        requireView().findViewById<ConstraintLayout>(R.id.rootLayout).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.btnDone).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.rvColors).also {
            it.adapter = colorAdapter
            it.addItemDecoration(ConditionalItemDecoration.FirstItemSpacingDecoration<RecyclerView.ViewHolder>(0, it.context.resources.getDimensionPixelSize(
                R.dimen.dim_24_dp), 0))
            it.addItemDecoration(
                ConditionalItemDecoration.ConstantSpacingDecoration<RecyclerView.ViewHolder>(
                    0, 0, 0, it.context.resources.getDimensionPixelSize(R.dimen.dim_8_dp), 0
                ),
            )
            // Resubmits the list that selectColor already built above, now that the adapter is
            // attached to its view.
            colorAdapter.submitList(colors)
        }

        requireView().findViewById<RecyclerView>(R.id.rvFonts).also {
            it.adapter = fontAdapter
            it.addItemDecoration(ConditionalItemDecoration.FirstItemSpacingDecoration<RecyclerView.ViewHolder>(0, it.context.resources.getDimensionPixelSize(
                R.dimen.dim_24_dp), 0))
            it.addItemDecoration(
                ConditionalItemDecoration.ConstantSpacingDecoration<RecyclerView.ViewHolder>(
                    0, 0, 0, it.context.resources.getDimensionPixelSize(R.dimen.dim_8_dp), 0
                ),
            )
            fontAdapter.submitList(fonts)
        }

        // Cycles to the next alignment, wrapping around to the first
        requireView().findViewById<ImageView>(R.id.btnAlignment).setOnClickListener {
            // With the order CENTER, LEFT, RIGHT: RIGHT has ordinal 2, getOrNull(3) gives null,
            // and the elvis operator falls back to CENTER.
            val nextIndex = style.textAlign.ordinal + 1
            style.textAlign = TextAlign.values().getOrNull(nextIndex)
                ?: TextAlign.values()[0]
            refreshPreview()
        }

        // Cycles to the next background, wrapping around to the first
        requireView().findViewById<ImageView>(R.id.btnBackground).setOnClickListener {
            // WITHOUT goes to FILL, FILL goes to ALPHA, and ALPHA (ordinal 2) wraps back to
            // WITHOUT.
            val nextIndex = style.textBackground.ordinal + 1
            style.textBackground = TextBackground.values().getOrNull(nextIndex)
                ?: TextBackground.values()[0]
            refreshPreview()
        }

        sendAnalyticsEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the frameless style and
        // AppTheme to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }


    companion object {
        /**
         * Index of the default font and color. Both lists start with that entry flagged, so the
         * default style and the highlighted items agree.
         */
        const val INITIAL_INDEX = 0
    }
}
