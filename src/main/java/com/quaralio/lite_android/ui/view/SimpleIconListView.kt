/*
 * Draws a row of same-sized icons, avatars first and then image URLs, inside a FrameLayout, each
 * shifted right of the one before it so that they overlap. Every add method creates a child, adds
 * it to this view, and then calls positionView, which works out the horizontal offset from the
 * current child count. The addFitting methods first use measuredWidth to work out how many slots
 * fit. When not everything fits, they give the last slot to a "+N" counter.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.BindingAdapters.loadAvatar
import app.BindingAdapters.loadImage
import app.orZero
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import com.quaralio.lite_android.ui.view.core.AvatarDrawable

/**
 * Overlapping row of avatars and images which shows as many items as fit into the measured width,
 * followed by a counter of the items that were left out
 */
class SimpleIconListView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object {

        const val NONE = 0

        /**
         * Adds one ImageView per URL, each loaded with a placeholder; with isClearList set to
         * false the new images continue the row after the existing children.
         */
        fun addImages(
            amidstIconListView: SimpleIconListView,
            images: List<String>,
            imagesWidth: Int?,
            imageHeight: Int? = null,
            itemsBackground: Int? = null,
            overlapCoefficient: Float = 1f,
            padding: Int? = 0,
            isClearList: Boolean = true,
        ) {
            val context = amidstIconListView.context
            if (isClearList) {
                amidstIconListView.removeAllViews()
            }
            images.forEach {
                val imageView = ImageView(context)
                // A null padding leaves the ImageView's padding untouched; the default of 0 clears
                // it.
                padding?.let { imageView.setPadding(it, it, it, it) }

                imageView.loadImage(it, R.drawable.lite_ic_surprise_placeholder)
                // Background and elevation are applied only when a background resource is given.
                itemsBackground?.also {
                    imageView.setBackgroundResource(it)
                    imageView.elevation = 3f
                }
                amidstIconListView.addView(imageView)
                // Must run after addView, because positionView reads the parent's child count and
                // the layout params that addView assigns.
                amidstIconListView.positionView(imageView, imagesWidth, imageHeight, overlapCoefficient)
            }
        }
    }

    /**
     * Appends a square counter slot whose background is an AvatarDrawable drawing "+itemsCount" in
     * light gray.
     */
    fun addOverflowCount(
        itemsCount: Int,
        imagesWidth: Int,
        overlapCoefficient: Float
    ) {
        val context = context
        val itemCountTextView = View(context)
        itemCountTextView.setPadding(8, 8, 8, 8)
        itemCountTextView.elevation = 3f
        itemCountTextView.background = context.let { ctx ->
            val textStr = "+${itemsCount}"
            val textColor = ContextCompat.getColor(ctx, R.color.light_gray)
            // text size shrinks as the counter gets more digits
            val textSize = imagesWidth / (maxOf(itemsCount.toString().length, 2) * 2f + 2f)
            AvatarDrawable(ctx, true, textSize, textStr, textColor)
        }
        addView(itemCountTextView)
        positionView(
            itemCountTextView,
            imagesWidth,
            imagesWidth,
            overlapCoefficient
        )
    }

    /**
     * Replaces all children with one square, padded avatar per entry, using imagesWidth for both
     * width and height.
     */
    fun addAvatars(
        avatarInfo: List<Triple<String, String, Solterex?>>,
        imagesWidth: Int?,
        itemsBackground: Int?,
        overlapCoefficient: Float,
    ) {
        removeAllViews()
        // Only the avatar source and display name are used; the third element is ignored.
        avatarInfo.forEach { (avatar, displayName, _) ->
            val avatarView = ImageView(context)
            avatarView.setPadding(8, 8, 8, 8)
            avatarView.loadAvatar(avatar, displayName, 12f)
            itemsBackground?.also {
                avatarView.setBackgroundResource(it)
                avatarView.elevation = 3f
            }
            addView(avatarView)
            positionView(avatarView, imagesWidth, imagesWidth, overlapCoefficient)
        }
    }

    /**
     * Fills the row with avatars and then images, up to the number of slots that fit; if some are
     * left out, the last slot becomes an overflow counter.
     */
    fun addFittingItems(
        imageList: MediatorImageList,
        imagesWidth: Int,
        itemsBackground: Int?,
        overlapCoefficient: Float,
    ) {
        val currentImagesWidth = imagesWidth.orZero()

        val fittingItemsCount = computeFittingCount(currentImagesWidth, overlapCoefficient)
        // Nothing fits, for example before the view is measured, so existing children stay as they
        // are.
        if (fittingItemsCount == 0) {
            return
        }

        val availableAvatars = imageList.avatarInfo.orEmpty()
        val availableImages = imageList.urls.orEmpty()
        val availableItemsCount = availableAvatars.size + availableImages.size
        // Everything fits, so all avatars are shown (this clears the row) and then all images are
        // appended, with no counter.
        if (fittingItemsCount >= availableItemsCount) {
            addAvatars(availableAvatars, imagesWidth, itemsBackground, overlapCoefficient)
            addImages(
                this,
                availableImages,
                imagesWidth,
                imagesWidth,
                itemsBackground,
                overlapCoefficient,
                isClearList = false
            )
        } else {
            if (fittingItemsCount > availableAvatars.size) {
                addAvatars(availableAvatars, imagesWidth, itemsBackground, overlapCoefficient)
                // One slot is kept for the counter: with 5 slots, 3 avatars and 4 images, this
                // adds 5-3-1 = 1 image.
                val availableImagesToBeAdded = fittingItemsCount - availableAvatars.size - 1
                if (availableImagesToBeAdded > 0) {
                    addImages(
                        this,
                        availableImages.take(availableImagesToBeAdded),
                        imagesWidth,
                        imagesWidth,
                        itemsBackground,
                        overlapCoefficient,
                        isClearList = false
                    )
                }
            } else {
                // The avatars alone fill the slots, so fittingItemsCount-1 of them are shown and
                // no images.
                val availableAvatarsToBeAdded = fittingItemsCount - 1
                if (availableAvatarsToBeAdded >= 0) {
                    addAvatars(
                        availableAvatars.take(availableAvatarsToBeAdded),
                        imagesWidth,
                        itemsBackground,
                        overlapCoefficient
                    )
                }
            }

            val additionalItemsCount = fittingItemsCount - 1
            // Continuing the example: 7 items minus 4 shown gives a counter of "+3".
            val overflowItemsCount = availableItemsCount - additionalItemsCount
            addOverflowCount(overflowItemsCount, imagesWidth, overlapCoefficient)
        }
    }

    /**
     * Returns how many slots fit: one slot for the first icon plus one for each further step of
     * imagesWidth/overlapCoefficient. It depends on measuredWidth, so it returns 0 until the view
     * has been measured.
     */
    fun computeFittingCount(imagesWidth: Int, overlapCoefficient: Float): Int {
        val actualViewWidth = measuredWidth
        return if (actualViewWidth > imagesWidth) {
            val requiredWidth = actualViewWidth - imagesWidth
            // For example, a measured width of 300, imagesWidth 60 and coefficient 2 give a step
            // of 30 and (240/30)+1 = 9 slots.
            val avatarSize = imagesWidth / overlapCoefficient
            ((requiredWidth) / (avatarSize)).toInt() + 1
        } else 0
    }

    // Use as many avatars as fit into the measured layout width and show the count of the rest
    fun addFittingAvatars(
        avatarInfo: List<Triple<String, String, Solterex?>>,
        imagesWidth: Int,
        itemsBackground: Int?,
        overlapCoefficient: Float,
    ) {
        val currentImagesWidth = imagesWidth.orZero()

        val fittingItemsCount = computeFittingCount(currentImagesWidth, overlapCoefficient)
        if (fittingItemsCount == 0) {
            return
        }

        // Unlike addFittingItems, an exact fit (slots equal to avatars) still shows the last slot
        // as a counter, such as 3 avatars plus "+1" for 4 of 4.
        if (fittingItemsCount > avatarInfo.size) {
            addAvatars(avatarInfo, imagesWidth, itemsBackground, overlapCoefficient)
        } else {
            val additionalItems = fittingItemsCount - 1
            addAvatars(avatarInfo.take(additionalItems), imagesWidth, itemsBackground, overlapCoefficient)
            addOverflowCount(avatarInfo.size - additionalItems, imagesWidth, overlapCoefficient)
        }
    }

    /**
     * Sets the child's size (WRAP_CONTENT when null), centers it vertically and offsets it by
     * imageWidth/overlapCoefficient for each child before it.
     */
    fun positionView(
        imageView: View,
        imageWidth: Int?,
        imageHeight: Int?,
        overlapCoefficient: Float
    ) {
        val layoutParams = imageView.layoutParams as LayoutParams
        layoutParams.width = imageWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = imageHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        // For example, the third child with width 60 and coefficient 2 gets a marginStart of 30*2
        // = 60.
        layoutParams.marginStart =
            ((imageWidth.orZero() / overlapCoefficient) * ((imageView.parent as ViewGroup).childCount - 1)).toInt()
        imageView.layoutParams = layoutParams
    }

    /**
     * Both lists may be null, and addFittingItems treats null as empty.
     */
    data class MediatorImageList(
        val avatarInfo: List<Triple<String, String, Solterex?>>? = null,
        val urls: List<String>? = null
    )

}
