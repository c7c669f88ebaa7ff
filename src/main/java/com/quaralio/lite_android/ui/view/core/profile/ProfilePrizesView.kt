/*
 * Splits a user's prize items into two lists, stickers and other prizes, and shows a detail area
 * for one selected item. setItems fills both lists, then keeps an item already flagged as
 * selected, or selects the first one, or clears the details when there are no items. selectItem
 * rebuilds the combined list so that only the matching item carries the selected flag, then calls
 * showSelected. showSelected fills the image, name, relative time and a styled description, then
 * loads a small round nominator image with Glide into a PrizeImageTarget, which puts it in the
 * text as an ImageSpan over a placeholder character.
 */
package com.quaralio.lite_android.ui.view.core.profile

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.AvatarDrawable

import app.ui.bindings.AvatarColors
import app.list.delegates.DelegationAdapter
import app.BindingAdapters.dpToPx
import app.common.dpToPxFloat as dpToPxScaled
import app.dorvora.map.DorvoRaUserPrizeItem
import app.dorvora.map.UserPrizeAdapter
import app.core.common.loadImage
import app.animation.RelativeTimeFormatter

import java.lang.ref.WeakReference
import java.util.Locale

/** The item with only its selection changed (the other fields kept, per copy$default's mask). */
private fun DorvoRaUserPrizeItem.copy(selected: Boolean): DorvoRaUserPrizeItem =
    DorvoRaUserPrizeItem.`copy$default`(this, 0L, null, null, null, null, null, 0L, false, selected, 255)

class ProfilePrizesView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), UserPrizeAdapter.OnPrizeClickListener {

    // 18dp in pixels, used both as Glide's override size and as the ImageSpan bounds, so the
    // nominator icon comes out square.
    private val imageSize: Int = dpToPx(context, 18f)

    // Both adapters report clicks to this view; setItemsInternal decides which list each item goes
    // to.
    private val prizesAdapter: DelegationAdapter = DelegationAdapter(context).apply {
        addDelegate(UserPrizeAdapter(context, Glide.with(this@ProfilePrizesView), this@ProfilePrizesView))
    }
    private val stickersAdapter: DelegationAdapter = DelegationAdapter(context).apply {
        addDelegate(UserPrizeAdapter(context, Glide.with(this@ProfilePrizesView), this@ProfilePrizesView))
    }

    // Holds the latest target so that showSelected(null) can clear its request; every shown item
    // replaces it.
    private var currentTarget: PrizeImageTarget? = null

    // Created on first lookup; a lookup that finds nothing stores null, so that id is searched
    // again next time.
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.lite_view_profile_prizes, this)
        findCachedView<RecyclerView>(R.id.rvRecentPrizes).adapter = prizesAdapter
        findCachedView<RecyclerView>(R.id.rvRecentStickers).adapter = stickersAdapter
    }

    // `items - stickers` drops every element equal to one in stickers, which leaves the
    // non-sticker items. A header and its list are hidden together when their part is empty, e.g.
    // only stickers hides the prize header and list.
    private fun setItemsInternal(items: List<DorvoRaUserPrizeItem>) {
        val stickers = items.filterTo(mutableListOf()) { it.isSticker }
        val prizes = items - stickers
        prizesAdapter.setItems(prizes)
        stickersAdapter.setItems(stickers)

        findCachedView<TextView>(R.id.tvRecentPrizes).isVisible = prizes.isNotEmpty()
        findCachedView<RecyclerView>(R.id.rvRecentPrizes).isVisible = prizes.isNotEmpty()
        findCachedView<TextView>(R.id.tvRecentStickers).isVisible = stickers.isNotEmpty()
        findCachedView<RecyclerView>(R.id.rvRecentStickers).isVisible = stickers.isNotEmpty()
    }

    // A click on the item already selected is ignored, so its details are not reloaded and the
    // transition does not run again.
    override fun onPrizeClick(item: DorvoRaUserPrizeItem) {
        if (!item.selected) {
            selectItem(item)
        }
    }

    // Gathers prizes first, then stickers, from the adapters' current contents, not from the last
    // list passed in. Example: [A(selected), B] with B chosen becomes [A(unselected),
    // B(selected)]. The result is split again before the details are shown.
    fun selectItem(item: DorvoRaUserPrizeItem) {
        val items = prizesAdapter.getItems<DorvoRaUserPrizeItem>() + stickersAdapter.getItems<DorvoRaUserPrizeItem>()
        val newItems = items.map {
            when {
                it == item -> item.copy(selected = true)
                it.selected -> it.copy(selected = false)
                else -> it
            }
        }
        setItemsInternal(newItems)
        showSelected(item)
    }

    fun showSelected(item: DorvoRaUserPrizeItem?) {
        if (item == null) {
            findCachedView<ImageView>(R.id.selectedImage).setImageDrawable(null)
            findCachedView<TextView>(R.id.selectedName).text = ""
            findCachedView<TextView>(R.id.selectedTime).text = ""
            findCachedView<TextView>(R.id.selectedDescription).text = ""
            // Clearing the request makes Glide call onResourceCleared on the target, which drops
            // its text view, so a late image no longer writes into the emptied description.
            currentTarget?.request?.clear()
            return
        }

        // Animates the detail area's size change only once the view has been laid out. The scene
        // root is the parent when there is one, so siblings move smoothly. The lists are excluded
        // so their items are not animated by ChangeBounds.
        if (isLaidOut) {
            TransitionManager.beginDelayedTransition((parent as? ViewGroup) ?: this, ChangeBounds().apply {
                excludeTarget(R.id.rvRecentPrizes, true)
                excludeTarget(R.id.rvRecentStickers, true)
            })
        }
        findCachedView<ImageView>(R.id.selectedImage).loadImage(item.imageUrl, null, null, null, null)
        findCachedView<TextView>(R.id.selectedName).text = item.name
        // createdAt is taken as seconds and multiplied into milliseconds; the locale is fixed to
        // US.
        findCachedView<TextView>(R.id.selectedTime).text = RelativeTimeFormatter.formatRelative(
            Locale.US,
            1000 * item.createdAt
        )

        // Offset of the placeholder character. With a 12-character prefix string plus the space,
        // imageStart is 13 and the icon later covers [13, 14).
        var imageStart = 0
        val text = buildSpannedString {
            append("${context.getString(R.string.lite_users_prize_description_nominate_by)} ")
            // Placeholder character that the nominator's image span replaces once loaded
            imageStart = length
            append("d ")
            inSpans(
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(context.getColor(R.color.black))
            ) {
                // The same incomplete flag picks the logo image further down, so the name and the
                // icon stay matched.
                if (item.nominationInfo.incomplete) {
                    append(context.getString(R.string.lite_surprise_com_nominator))
                } else {
                    append(item.nominatorFullName)
                }
            }
            // The "for" clause is added only when nominatedFor is non-null.
            item.nominatedFor?.let {
                append(" ${context.getString(R.string.lite_users_prize_description_for)} ")
                inSpans(
                    StyleSpan(Typeface.BOLD),
                    ForegroundColorSpan(context.getColor(R.color.black))
                ) {
                    append(it)
                }
            }
        }

        findCachedView<TextView>(R.id.selectedDescription).text = text

        // Incomplete nominations load the bundled round logo. Otherwise the nominator's image
        // loads with an initials avatar as both placeholder and error drawable, so the icon slot
        // is filled while loading and on failure.
        val request = if (item.nominationInfo.incomplete) {
            Glide.with(this).load(R.drawable.lite_ic_surprise_logo_round_three_dimension)
                .override(imageSize, imageSize)
                .circleCrop()
        } else {
            val initials = AvatarColors.initialsOf(item.nominatorFullName)
            val avatar = AvatarDrawable(
                context,
                true,
                dpToPxScaled(context, 3.5f),
                initials
            )
            Glide.with(this).load(item.nominatorImageSrc)
                .placeholder(avatar)
                .error(avatar)
                .override(imageSize, imageSize)
                .circleCrop()
        }
        // The target edits a SpannableString copy of the text just set, then puts that copy back
        // into the TextView.
        currentTarget = PrizeImageTarget(
            this, findCachedView(R.id.selectedDescription),
            SpannableString(findCachedView<TextView>(R.id.selectedDescription).text),
            imageStart,
            imageSize
        )
        // Both targets are bound to this view, so starting this load replaces the earlier request
        // on it.
        request.into(currentTarget!!)
    }

    // Example: for [A, B] with neither selected, selectItem(A) marks A, re-splits the lists and
    // shows A.
    fun setItems(items: List<DorvoRaUserPrizeItem>) {
        setItemsInternal(items)
        val prizes = prizesAdapter.getItems<DorvoRaUserPrizeItem>() + stickersAdapter.getItems<DorvoRaUserPrizeItem>()
        val selected = prizes.firstOrNull { it.selected }
        if (selected != null) {
            showSelected(selected)
        } else {
            if (prizes.isEmpty()) {
                showSelected(null)
            } else {
                selectItem(prizes.first())
            }
        }
    }

    // Each id is searched once and then served from the cache; the cast to T is unchecked.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            v = findViewById<T>(id)
            viewCache!![id] = v
        }

        return v as T
    }

    // After detaching, a later showSelected(null) no longer has a target whose request it can
    // clear.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentTarget = null
    }

    // Glide target tied to the ProfilePrizesView, but writing into the description TextView. It
    // holds that TextView only weakly.
    private class PrizeImageTarget(
        view: ProfilePrizesView,
        textView: TextView,
        private val spannableText: Spannable,
        private val spanStart: Int,
        private val imageSize: Int
    ) : CustomViewTarget<ProfilePrizesView, Drawable>(view) {
        private val textViewRef = WeakReference(textView)

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            applyDrawable(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            errorDrawable?.let { applyDrawable(it) }
        }

        /**
         * The initials placeholder (or, on failure, the error drawable) is shown in the span
         * first; when the drawable is null, the placeholder character stays.
         */
        override fun onResourceLoading(placeholder: Drawable?) {
            placeholder?.let { applyDrawable(it) }
        }

        private fun applyDrawable(drawable: Drawable) {
            textViewRef.get()?.let { textView ->
                drawable.setBounds(0, 0, imageSize, imageSize)
                val icon = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
                // The range covers only the one placeholder character, and ALIGN_BASELINE sets the
                // icon's bottom on the text baseline. The TextView keeps its own copy of the text,
                // so the updated spannable is set again.
                spannableText.setSpan(icon, spanStart, spanStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.text = spannableText
            }
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            // Cleared once the details are cleared or another item's are shown: this item's text is
            // no longer the one to show, so nothing more is written.
            textViewRef.clear()
        }
    }
}
