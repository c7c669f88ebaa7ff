/*
 * Array adapter created with no items whose filter is a TextFilter built from the onFilter and
 * onHide callbacks.
 */
package com.quaralio.lite_android.commonToMainProject.ui.social_text_view

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import text.mention.TextFilter

class FakeAdapter(
	context: Context,
	private val onFilter: (String) -> Unit,
	private val onHide: () -> Unit
) : ArrayAdapter<Any>(
	context,
	android.R.layout.simple_list_item_1,
	android.R.id.text1
) {

    /**
     * Created on the first getFilter call, then reused.
     */
    private val filter = lazy { TextFilter(onFilter, onHide) }

    override fun getFilter(): Filter = filter.value
}
