/*
 * Builds one list of a user's prizes from two remote sources: surprise boxes that carry a
 * sticker-streak prize, and stickers the user owns. Both requests run at the same time inside a
 * coroutine scope, and the merged list is returned as Result2.Success. If either request or the
 * mapping throws, the method returns Result2.Error instead.
 */
package com.quaralio.lite_android.interactors.dorvora

import app.animation.Result2
import app.network.api.UserApi
import app.dorvora.DorvoRaPrizeSource
import app.dorvora.map.DorvoRaUserPrizeItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetRecentPrizesAndStickersInteractorImpl(private val usersApi: UserApi) :
    DorvoRaPrizeSource {

    /**
     * All box-derived items come before all sticker-derived items, and each group keeps the order
     * in which the API returned it.
     */
    override suspend fun fetchPrizeCollection(userId: Long): Result2<List<DorvoRaUserPrizeItem>> {
        return try {
            Result2.Success(coroutineScope {
                // Both requests start before either is awaited, and coroutineScope returns only
                // after both finish; if one fails, its exception reaches the catch below.
                val surpriseBoxesDeferred = async { usersApi.getUserSurpriseBoxes(userId) }
                val stickersDeferred = async { usersApi.getUserStickers(userId) }
                val prizesList = mutableListOf<DorvoRaUserPrizeItem>()

                surpriseBoxesDeferred.await().forEach { box ->
                    val stickerStreak = box.stickersStreak
                    val sticker = stickerStreak?.prize
                    // A box with no streak, or a streak with no prize, adds nothing to the list; a
                    // prize with a missing id gets 0, and a missing name or image gets "".
                    if (stickerStreak != null && sticker != null) {
                        prizesList.add(
                            DorvoRaUserPrizeItem(
                                sticker.id ?: 0L,
                                sticker.name ?: "",
                                box.nominatorFullName,
                                box.nominatorProfileImageUrl,
                                box.subCategoryName,
                                sticker.imageUrl ?: "",
                                box.createdAt,
                                false,
                                false
                            )
                        )
                    }
                }

                stickersDeferred.await().forEach { userSticker ->
                    val sticker = userSticker.sticker
                    if (sticker != null) {
                        // The id comes from the user-sticker record, not the sticker itself; the
                        // second-to-last flag is true here and false for box items.
                        prizesList.add(DorvoRaUserPrizeItem(
                            userSticker.id,
                            sticker.name ?: "",
                            userSticker.surpriseBox?.nominatorFullName,
                            userSticker.surpriseBox?.nominatorProfileImageUrl,
                            userSticker.surpriseBox?.subCategoryName,
                            sticker.imageUrl ?: "",
                            userSticker.surpriseBox?.createdAt ?: 0,
                            true,
                            false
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
