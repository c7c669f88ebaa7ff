/*
 * Supplies an ArrayAdapter whose only custom behavior is its filter, which hands filter requests
 * to a QueryFilter built from the two callbacks.
 */
package com.quaralio.consumer.ui.social_text_view

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import app.hashtag.QueryFilter

class FakeAdapter(
    context: Context,
    private val onFilter: (String) -> Unit,
    private val onHide: () -> Unit
): ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, android.R.id.text1) {
    /**
     * Built on the first getFilter call, and that one instance is returned on every later call.
     */
    private val filter by lazy { QueryFilter (onFilter, onHide) }

    override fun getFilter(): Filter = filter
}
