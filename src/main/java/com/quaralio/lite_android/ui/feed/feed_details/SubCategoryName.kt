/*
 * A function object that returns a SubCategory's name, usable wherever a (SubCategory) -> String
 * is expected.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import com.quaralio.lite_android.io.model.feed.SubCategory

internal object SubCategoryName : (SubCategory) -> String {
    override fun invoke(subCategory: SubCategory): String {
        return subCategory.name
    }
}
