package com.quaralio.lite_android.interactors.dorvora

import app.animation.Result2
import app.network.api.UserApi
import app.dorvora.DorvoRaPrizeSource
import app.dorvora.map.DorvoRaUserPrizeItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetRecentPrizesAndStickersInteractorImpl(private val usersApi: UserApi) :
    DorvoRaPrizeSource {

    override suspend fun fetchPrizeCollection(userId: Long): Result2<List<DorvoRaUserPrizeItem>> {
        return try {
            // Both requests run concurrently. If either fails, coroutineScope cancels the other
            // and rethrows, so the catch below returns Result2.Error.
            Result2.Success(coroutineScope {
                val surpriseBoxesDeferred = async { usersApi.getUserSurpriseBoxes(userId) }
                val stickersDeferred = async { usersApi.getUserStickers(userId) }
                val prizesList = mutableListOf<DorvoRaUserPrizeItem>()

                // Box entries come first, then user stickers, each in response order; nothing is
                // sorted or deduplicated.
                surpriseBoxesDeferred.await().forEach { box ->
                    val stickerStreak = box.getStickersStreak()
                    val sticker = stickerStreak?.getPrize()
                    // Boxes lacking a streak or its prize are skipped; a missing id becomes 0L and
                    // a missing name or image "".
                    if (stickerStreak != null && sticker != null) {
                        prizesList.add(
                            DorvoRaUserPrizeItem(
                                sticker.getId() ?: 0L,
                                sticker.getName() ?: "",
                                box.getNominatorFullName(),
                                box.getNominatorProfileImageUrl(),
                                box.getSubCategoryName(),
                                sticker.getImageUrl() ?: "",
                                box.getCreatedAt(),
                                isSticker = false,
                                isManuallyCreated = false
                            )
                        )
                    }
                }

                stickersDeferred.await().forEach { userSticker ->
                    val sticker = userSticker.getSticker()
                    // Entries without sticker data are skipped; with no box, nominator fields stay
                    // null and createdAt is 0.
                    if (sticker != null) {
                        prizesList.add(DorvoRaUserPrizeItem(
                            userSticker.getId(),
                            sticker.getName(),
                            userSticker.getSurpriseBox()?.getNominatorFullName(),
                            userSticker.getSurpriseBox()?.getNominatorProfileImageUrl(),
                            userSticker.getSurpriseBox()?.getSubCategoryName(),
                            sticker.getImageUrl(),
                            userSticker.getSurpriseBox()?.getCreatedAt() ?: 0,
                            isSticker = true,
                            isManuallyCreated = false
                        ))
                    }
                }

                prizesList
            })
        } catch (e: Throwable) {
            Result2.Error(e)
        }
    }
}
