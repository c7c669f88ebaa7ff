/*
 * Callable that rebuilds the given view model's list items when invoked.
 */
package com.quaralio.consumer.ui.treasure_chest.pages

class ReloadForCategory(private val model: StreaksViewModel) {

    suspend operator fun invoke()
    {
        model.updateItems()
    }
}
