/*
 * Binds EditTextItemModel items to an EditText row and writes every edit back into the bound
 * model. A TextWatcher per holder, kept in watchers, does the write-back. On each bind the
 * holder's previous watcher is removed, the model's text is set, and only then is a new watcher
 * added. Once the view has been laid out, the optional onItemBound callback receives the view and
 * model.
 */
package app.list.delegates

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R

class EditTextDelegate(
    context: Context,
    private val onItemBound: ((View, EditTextItemModel) -> Unit)?,
) : ItemDelegate(context) {
    /**
     * Keyed by holder so that a rebind or a recycle can find and detach the watcher for that view.
     */
    private val watchers: HashMap<RecyclerView.ViewHolder, TextWatcher> = hashMapOf()

    override fun layoutId(): Int = R.layout.lite_item_edit_text

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val view = viewHolder.itemView as EditText
        val itemModel = item as EditTextItemModel
        // The old watcher is removed before setText so it does not write the new item's text into
        // the previous model. The new watcher is attached after setText, so setting the text does
        // not echo back into the model.
        watchers.remove(viewHolder)?.let { view.removeTextChangedListener(it) }
        view.imeOptions = itemModel.imeOptions
        view.setText(itemModel.editableText)

        watchers[viewHolder] = EditTextWatcher(itemModel).also {
            view.addTextChangedListener(it)
        }

        // Defer the callback until the view has been laid out
        if (!view.isLaidOut || view.isLayoutRequested) {
            // The listener removes itself on the first layout pass, so onItemBound fires once per
            // bind, after sizes are known.
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        onItemBound?.invoke(view, itemModel)
                    }
                },
            )
        } else {
            // The view is already laid out with no layout pending, so the callback can run
            // immediately.
            onItemBound?.invoke(view, itemModel)
        }
    }

    override fun matches(item: ListItem, position: Int): Boolean {
        // Matching is by type alone, so every EditTextItemModel uses this row.
        return item is EditTextItemModel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EditTextViewHolder(
            parent,
            LayoutInflater.from(parent.context).inflate(layoutId(), parent, false),
        )
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Detaching on recycle stops edits in the reused view from reaching the last bound model.
        // The map entry stays until the next bind of this holder removes it.
        watchers[viewHolder]?.let {
            (viewHolder.itemView as EditText).removeTextChangedListener(it)
        }
    }

    private class EditTextViewHolder(parent: ViewGroup, itemView: View) : RecyclerView.ViewHolder(itemView)

    private class EditTextWatcher(private val item: EditTextItemModel) :
        TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, so the model always receives a non-null
            // value.
            val value = s?.toString().orEmpty()
            item.editableText = value
        }
    }
}
