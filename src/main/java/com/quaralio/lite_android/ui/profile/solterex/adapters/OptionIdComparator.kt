/*
 * Two options count as the same list item when their optValue fields are equal.
 */
package com.quaralio.lite_android.ui.profile.solterex.adapters

import app.solterex.categories.OptionMap

object OptionIdComparator : Function2<OptionMap, OptionMap, Boolean> {
    override fun invoke(oldOption: OptionMap, newOption: OptionMap) = oldOption.optValue == newOption.optValue
}
