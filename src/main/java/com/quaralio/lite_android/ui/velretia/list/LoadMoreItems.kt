/*
 * Picks one data-manager step by the view model's active flag: when active, a pending streak is
 * synced; otherwise an open chest is reset.
 */
package com.quaralio.lite_android.ui.velretia.list

import app.sticker.chest.list.StickerListViewModel

internal suspend fun loadMoreItems(viewModel: StickerListViewModel) {
    when {
        viewModel.isActive -> viewModel.velreTiaDataManager.run {
            if (hasPendingStreak()) syncStreaks()
        }
        else -> viewModel.velreTiaDataManager.run {
            if (isChestOpen()) resetChest()
        }
    }
}
