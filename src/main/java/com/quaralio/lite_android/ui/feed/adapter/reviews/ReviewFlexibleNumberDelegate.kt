/*
 * Renders a feed review answered by typing a number, keeps the typed draft on the item, and
 * reports a value only when the user confirms it with Done. Each bind writes edits into
 * item.currentValue through a TextWatcher recorded in draftWatchers, so a later bind on the same
 * view can detach it first. Focus changes on the field are pushed to every ReviewLayoutManager in
 * the public layoutManagers list.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.common.hideKeyboard
import app.measure.FlexibleTrackingQuestion
import app.measure.TrackingQuestion
import app.databinding.MemberReviewBinding3
import app.navigation.core.ui.BindingViewHolder
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import com.quaralio.R
import com.quaralio.lite_android.io.enums.SuccessType
import kotlin.Pair
import java.util.WeakHashMap

class ReviewFlexibleNumberDelegate(
        context: Context,
        private val onNumberSelected: ((Pair<Long?, Float?>) -> Unit)?,
        private val onReviewClick: ((Long?) -> Unit)?,
        private val onAvatarClick: ((Long?, String?) -> Unit)?
) :
        ItemDelegate(context) {
    val layoutManagers: MutableList<ReviewLayoutManager> = mutableListOf()

    /**
     * Keys are held weakly, so the map does not keep views alive; there is at most one watcher per
     * view.
     */
    private val draftWatchers = WeakHashMap<View, TextWatcher>()

    override fun matches(item: ListItem, position: Int): Boolean {
        return (item as? TrackingQuestion)?.review?.successType == SuccessType.FLEXIBLE_NUMBER
    }

    @LayoutRes override val layoutId: Int
        get() = R.layout.lite_item_feed_review_flexible_number

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        // The safe casts make bind quietly skip a holder, binding or item of an unexpected type
        // instead of throwing.
        val holder = viewHolder as? BindingViewHolder<*> ?: return
        val binding = holder.binding as? MemberReviewBinding3
        if (binding == null) return
        if (item !is FlexibleTrackingQuestion) return
        binding.viewModel = item
        binding.clickListener = View.OnClickListener { onReviewClick?.invoke(item.review.id) }
        binding.headerView.setOnAvatarClick {
            onAvatarClick?.invoke(it.id, it.fullName)
        }
        val editText = binding.etFlexibleNumber
        // The previous item's watcher must go before setText; otherwise the new text would be
        // written into the old item's currentValue, and watchers would pile up across binds.
        draftWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        editText.setText(item.currentValue ?: "")
        val draftWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { item.currentValue = s.toString() }
        }
        editText.addTextChangedListener(draftWatcher)
        draftWatchers[editText] = draftWatcher
        // A tap sets hasFocus to false on every registered manager, while the focus listener below
        // sets the opposite of the field's focus.
        editText.setOnClickListener { layoutManagers.forEach { it.hasFocus = false } }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideKeyboard(editText)
            layoutManagers.forEach { it.hasFocus = !hasFocus }
        }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val curNumber = editText.text.toString().toFloatOrNull()
                // The bounds are inclusive: with min 0 and max 10, "10" is reported, while "10.5"
                // or "abc" is dropped, though the keyboard is still hidden and the action is still
                // consumed.
                if (curNumber != null && curNumber >= item.min && curNumber <= item.max) {
                    onNumberSelected?.invoke(Pair(item.review.id, curNumber))
                }
                hideKeyboard(editText)
                true
            } else false
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder<MemberReviewBinding3>(layoutId, parent)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? BindingViewHolder<*>
        val binding = holder?.binding as? MemberReviewBinding3
        val editText = binding?.etFlexibleNumber
        // Only the editor action listener is removed here; the text watcher stays until the next
        // bind on this view replaces it.
        if (editText != null) {
            editText.setOnEditorActionListener(null)
            hideKeyboard(editText)
        }
        super.onViewRecycled(viewHolder)
    }
}
