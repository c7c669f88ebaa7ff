/*
 * Sealed root of sticker origins; each subclass parcels itself through its own CREATOR.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.os.Parcelable

sealed class StickerSource : Parcelable
