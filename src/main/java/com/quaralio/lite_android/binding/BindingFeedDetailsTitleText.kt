/*
 * Singleton function that maps a SubCategory to its name, which may be null.
 */
package com.quaralio.lite_android.binding

import com.quaralio.lite_android.io.model.feed.SubCategory

object BindingFeedDetailsTitleText : (SubCategory) -> String? {

    override fun invoke(category: SubCategory): String? {
        return category.name
    }

}
