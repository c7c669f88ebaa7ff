/*
 * Shows the detail screen for one sticker streak: up to three sticker slots with nominator
 * avatars, the prize's name, location, rating, price and merchant, an action button and a
 * horizontal picture carousel. The streak from the navigation arguments is written into the view
 * model, and the observer on viewModel.streaks rebinds every view from each streak it receives.
 * Taps go to small listener classes that call back into this fragment to toggle or briefly show
 * info text. The navigator's messages become toasts and its pending URLs open through the
 * activity. The parameters property passes the data manager of the VelreTiaMainViewModel, found on
 * the parent NavHostFragment, to Koin as definition parameters.
 */
package com.quaralio.lite_android.ui.velretia.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import app.animation.AnimationFactory
import com.quaralio.lite_android.applyElevationOutline
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import app.BindingAdapters.dpToPx
import com.quaralio.lite_android.findParentFragment
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus
import com.quaralio.lite_android.loadImageUrl
import com.quaralio.lite_android.observeNonNull
import app.orZero
import com.quaralio.lite_android.showToast
import app.common.startDrawableAnimation
import com.quaralio.lite_android.openUrl
import app.sticker.chest.VelreTiaMainViewModel
import app.sticker.chest.detail.AdClickListener
import app.sticker.chest.detail.AdPictureAdapter
import app.sticker.chest.detail.ClaimClickListener
import app.sticker.chest.detail.PageIndicatorDecoration
import app.sticker.chest.detail.StickerDetailFragmentArgs
import app.sticker.chest.detail.VelreTiaViewModel
import com.quaralio.lite_android.ui.view.AvatarView
import app.ui.bindings.AvatarColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import unnamed.StickerDetailClickListener

/**
 * The view model type comes from the base class; the layout is inflated from
 * lite_fragment_sticker_detail.
 */
class StickerDetailFragment : BaseBindingFragment<VelreTiaViewModel>(R.layout.lite_fragment_sticker_detail) {

    /**
     * Safe Args delegate; the arguments are parsed from the fragment's bundle the first time
     * onViewCreated reads them.
     */
    private val navArgs by navArgs<StickerDetailFragmentArgs>()
    /**
     * Lazy, so the lookup runs only on first read, from the parameters getter. The view model is
     * taken from the NavHostFragment ancestor rather than from this fragment.
     */
    private val velreTiaViewModel: VelreTiaMainViewModel by lazy {
        findParentFragment(NavHostFragment::class.java).getViewModel<VelreTiaMainViewModel>()
    }

    /**
     * buildList, used below, needs this opt-in on stdlib versions where it is still experimental.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Writes the streak passed in the navigation arguments into the view model's live data
        // before any observer is registered.
        viewModel.streaksLiveData.value = navArgs.streaks

        // Runs for every non-null streak and rebinds the whole screen each time, so one handler
        // covers both the first value and any later update.
        observeNonNull(viewModel.streaks) { streak ->
            val stickers = streak.usersStickers

            view.findViewById<TextView>(R.id.sticker_detail_message).apply {
                // Title and description come from the last sticker in the list. A null or blank
                // description hides the message view entirely instead of leaving an empty line.
                val description = streak.usersStickers?.lastOrNull()?.sticker?.description
                visibility = if (!description.isNullOrBlank()) View.VISIBLE else View.GONE
                text = description
            }

            view.findViewById<TextView>(R.id.sticker_detail_title).apply {
                text = streak.usersStickers?.lastOrNull()?.sticker?.name
            }

            view.findViewById<TextView>(R.id.sticker_detail_action1_text).apply {
                text = streak.prize?.prizesCategory?.name
            }

            view.findViewById<TextView>(R.id.sticker_detail_action2_text).apply {
                // Only the first location is used, and each present part is followed by a
                // separator: city "Austin", state "TX" and country "US" give "Austin, TX, US". No
                // locations gives an empty string.
                text = streak.prize?.locations?.firstOrNull()?.let { item ->
                    buildString {
                        item.city?.let { append(it); append(", ") }
                        item.stateCode?.let { append(it); append(", ") }
                        item.countryCode?.let { append(it) }
                    }
                } ?: ""
            }

            view.findViewById<TextView>(R.id.sticker_detail_rating_txt).apply {
                // A missing or negative rating falls back to 0. For example, -1f becomes 0f, which
                // shows as "0.0" and an empty bar. The same rule is repeated for the RatingBar
                // just below.
                val rating = (streak.prize?.rating ?: 0f).takeIf { it >= 0f } ?: 0f
                text = "$rating"
            }
            view.findViewById<RatingBar>(R.id.sticker_detail_rating).apply {
                val rating = (streak.prize?.rating ?: 0f).takeIf { it >= 0f } ?: 0f
                setRating(rating)
            }
            view.findViewById<TextView>(R.id.sticker_detail_rate_count).apply {
                text = buildString {
                    append('(')
                    // A null review count prints as 0, so 12 reviews render as "(12 " + the
                    // ratings string + ")".
                    append(streak.prize?.reviewsCount.orZero())
                    append(' ')
                    append(getString(R.string.lite_sticker_chest_ratings))
                    append(')')
                }
            }
            view.findViewById<TextView>(R.id.sticker_detail_price_txt).apply {
                // Negative or missing values show as "$0". The %.0f pattern rounds half up with no
                // decimals, so 19.6 shows as "$20", formatted in the default locale.
                val price = (streak.prize?.value ?: 0f).takeIf { it >= 0f } ?: 0f
                text = String.format("$%.0f", price)
            }
            view.findViewById<ImageView>(R.id.sticker_detail_ad_icon).apply {
                val icon = streak.prize?.imageUrl
                Glide.with(this).load(icon).circleCrop().into(this)
            }
            view.findViewById<TextView>(R.id.sticker_detail_trend_txt).apply {
                // The ad container gets its click listener only when the prize has a merchant.
                // With no merchant, the text is cleared and no listener is set here.
                val trend = streak.prize?.merchant
                trend?.also {
                    view.findViewById<LinearLayout>(R.id.sticker_detail_ad_container)
                        .setOnClickListener(AdClickListener(this@StickerDetailFragment))
                }
                text = trend
            }
            view.findViewById<LinearLayout>(R.id.sticker_detail_premium_container).apply {
                visibility = if (streak.prize?.premium == true) View.VISIBLE else View.GONE
            }
            view.findViewById<LinearLayout>(R.id.sticker_detail_trend_container).apply {
                visibility = if (streak.prize?.trending == true) View.VISIBLE else View.GONE
            }
            // The first slot is always bound. Its avatar is hidden when the streak has no first
            // sticker.
            stickers?.getOrNull(0).let { sticker ->
                view.findViewById<ImageView>(R.id.sticker_detail_icon1).apply {
                    loadImageUrl(sticker?.sticker?.imageUrl)
                    setOnClickListener(
                        StickerDetailClickListener(
                            0,
                            this@StickerDetailFragment,
                            sticker
                        )
                    )
                }
                view.findViewById<AvatarView>(R.id.sticker_detail_avatar1).apply {
                    visibility = if (sticker != null) View.VISIBLE else View.GONE
                    // If the sticker's prize source is incomplete, the avatar gets an 8dp
                    // elevation outline instead of the nominator's picture. Otherwise the
                    // nominator's avatar is drawn with a colour chosen from the nominator's name.
                    if (sticker?.surpriseBox?.prizeSource?.incomplete == true) {
                        elevation = dpToPx(8).toFloat()
                        applyElevationOutline(this)
                    } else {
                        bindAvatar(
                            sticker?.surpriseBox?.nominatorAvatar,
                            AvatarColors.colorFor(sticker?.surpriseBox?.nominatorName),
                            16f,
                            dpToPx(8).toFloat()
                        )
                    }
                }
            }
            // With a second sticker, slot two is fully opaque and clickable. Without one, it shows
            // the first sticker's image at half alpha as a placeholder, and the avatar background
            // is cleared.
            if ((stickers?.size).orZero() > 1) {
                stickers?.get(1).let { sticker ->
                    view.findViewById<ImageView>(R.id.sticker_detail_icon2).apply {
                        loadImageUrl(sticker?.sticker?.imageUrl)
                        alpha = 1f
                        setOnClickListener(
                            StickerDetailClickListener(
                                1,
                                this@StickerDetailFragment,
                                sticker
                            )
                        )
                    }
                    view.findViewById<AvatarView>(R.id.sticker_detail_avatar2).apply {
                        visibility = View.VISIBLE
                        if (sticker?.surpriseBox?.prizeSource?.incomplete == true) {
                            elevation = dpToPx(8).toFloat()
                            applyElevationOutline(this)
                        } else {
                            bindAvatar(
                                sticker?.surpriseBox?.nominatorAvatar,
                                AvatarColors.colorFor(sticker?.surpriseBox?.nominatorName),
                                16f,
                                dpToPx(8).toFloat()
                            )
                        }
                    }
                }
            } else {
                view.findViewById<ImageView>(R.id.sticker_detail_icon2).apply {
                    loadImageUrl(stickers?.getOrNull(0)?.sticker?.imageUrl)
                    alpha = 0.5f
                }
                view.findViewById<AvatarView>(R.id.sticker_detail_avatar2).apply {
                    background = null
                }
            }
            // The third slot is filled only when the list has exactly three stickers. Otherwise it
            // gets the same half-alpha placeholder as slot two.
            if (stickers != null && stickers.size == 3) {
                stickers[2].let { sticker ->
                    view.findViewById<ImageView>(R.id.sticker_detail_icon3).apply {
                        loadImageUrl(sticker.sticker?.imageUrl)
                        alpha = 1f
                        setOnClickListener(
                            StickerDetailClickListener(
                                2,
                                this@StickerDetailFragment,
                                sticker
                            )
                        )
                    }
                    view.findViewById<AvatarView>(R.id.sticker_detail_avatar3).apply {
                        visibility = View.VISIBLE
                        if (sticker.surpriseBox?.prizeSource?.incomplete == true) {
                            elevation = dpToPx(8).toFloat()
                            applyElevationOutline(this)
                        } else {
                            bindAvatar(
                                sticker.surpriseBox?.nominatorAvatar,
                                AvatarColors.colorFor(sticker.surpriseBox?.nominatorName),
                                16f,
                                dpToPx(8).toFloat()
                            )
                        }
                    }
                }
            } else {
                view.findViewById<ImageView>(R.id.sticker_detail_icon3).apply {
                    loadImageUrl(stickers?.getOrNull(0)?.sticker?.imageUrl)
                    alpha = 0.5f
                }
                view.findViewById<AvatarView>(R.id.sticker_detail_avatar3).apply {
                    background = null
                }
            }
            // Picks the button label. ACTIVE shows the claim text but leaves the button disabled.
            // COLLECTED shows the claim text and is enabled. Any other state shows "view code" if
            // the prize instance has a claim URL, and the drop-note text if it does not.
            val activeOrCollected =
                streak.state == StickerStreakStatus.ACTIVE || streak.state == StickerStreakStatus.COLLECTED
            view.findViewById<MaterialButton>(R.id.sticker_detail_action).apply {
                setText(
                    getString(
                        when {
                            activeOrCollected -> R.string.lite_sticker_chest_claim
                            streak.prizeInstance?.claimUrl != null -> R.string.lite_sticker_chest_view_code
                            else -> R.string.lite_sticker_chest_drop_note
                        }
                    )
                )
                isEnabled = streak.state != StickerStreakStatus.ACTIVE
                setOnClickListener(ClaimClickListener(this@StickerDetailFragment, streak))
            }
            // The first sticker's image comes first, followed by the prize media
            val picUrlList = buildList<String?> {
                // Non-null URLs only. Each media item uses its optimized file URL when present and
                // its plain file URL otherwise, so one sticker image plus two media items gives a
                // three-item list.
                streak.usersStickers?.getOrNull(0)?.sticker?.imageUrl?.let { add(it) }
                addAll(streak.prize?.prizesMedia?.map {
                    it.attachment.let { att -> att.fileOptimizedUrl ?: att.fileUrl }
                }.orEmpty())
            }
            // A new adapter is created on every emission and replaces the previous one on the
            // RecyclerView.
            val pictureAdapter = AdPictureAdapter()
            view.findViewById<RecyclerView>(R.id.sticker_detail_images).apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = pictureAdapter
                // PagerSnapHelper sets the RecyclerView's onFlingListener and throws if one is
                // already set. Checking for null keeps a later emission from attaching a second
                // helper and adding a second indicator. The indicator and snapping are used only
                // when there is more than one picture.
                if (picUrlList.size > 1 && onFlingListener == null) {
                    addItemDecoration(
                        PageIndicatorDecoration().apply {
                            inactiveColor = requireContext().getColor(R.color.white)
                            activeColor = requireContext().getColor(R.color.transparent_white_middle)
                        }
                    )
                    PagerSnapHelper().attachToRecyclerView(this)
                }
            }
            // The list is replaced in place, and a full notifyDataSetChanged redraws the carousel.
            pictureAdapter.pictureUrls.clear()
            pictureAdapter.pictureUrls.addAll(picUrlList)
            pictureAdapter.notifyDataSetChanged()
            // A completed streak animates a star over each of the three stickers
            if (stickers?.size == 3) {
                // Three child coroutines each build a star drawable from a separate call on the IO
                // dispatcher. Each then sets its drawable and starts the animation back on the
                // main dispatcher of lifecycleScope.
                this@StickerDetailFragment.lifecycleScope.launch {
                    launch {
                        val star = withContext(Dispatchers.IO) {
                            AnimationFactory.createStarsAnimation(requireContext())
                        }
                        view.findViewById<ImageView>(R.id.sticker_detail_stars1).apply {
                            setImageDrawable(star)
                            startDrawableAnimation()
                        }
                    }
                    launch {
                        val star = withContext(Dispatchers.IO) {
                            AnimationFactory.createStarsAnimation(requireContext())
                        }
                        view.findViewById<ImageView>(R.id.sticker_detail_stars2).apply {
                            setImageDrawable(star)
                            startDrawableAnimation()
                        }
                    }
                    launch {
                        val star = withContext(Dispatchers.IO) {
                            AnimationFactory.createStarsAnimation(requireContext())
                        }
                        view.findViewById<ImageView>(R.id.sticker_detail_stars3).apply {
                            setImageDrawable(star)
                            startDrawableAnimation()
                        }
                    }
                }
            }
        }

        // activity is null once the fragment is detached, and then the message is dropped.
        observeNonNull(viewModel.navigator.messages) {
            activity?.showToast(it)
        }

        // A claimed prize's code page (the claim button's claim URL) opens in the browser.
        observeNonNull(viewModel.navigator.pendingUrl) {
            activity?.openUrl(it)
        }

        // Index 0 toggles the price text, while 1 and 2 briefly show the premium or trend text
        // through showInformViewAnimation.
        view.findViewById<LinearLayout>(R.id.sticker_detail_price_container)
            .setOnClickListener(ClickListener(0, this))
        view.findViewById<LinearLayout>(R.id.sticker_detail_premium_container)
            .setOnClickListener(ClickListener(1, this))
        view.findViewById<LinearLayout>(R.id.sticker_detail_trend_container)
            .setOnClickListener(ClickListener(2, this))
        // Drawable alpha runs from 0 to 255, so the icon strip's background is drawn partly
        // transparent.
        view.findViewById<ConstraintLayout>(R.id.sticker_detail_icons)
            .background.alpha = 125
    }

    /**
     * Starts or stops the loader animation. When the view is already gone, view is null and the
     * call does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            view?.findViewById<SurpriseLoader>(R.id.progress)?.startAnimation()
        } else {
            view?.findViewById<SurpriseLoader>(R.id.progress)?.stopAnimation()
        }
    }

    // Shows the given view for three seconds, then hides it again
    fun showInformViewAnimation(view: View?) {
        // Each call starts its own coroutine, so a second tap within three seconds does not extend
        // the first. The first coroutine still hides the view at its own deadline.
        lifecycleScope.launch {
            view?.isVisible = true
            delay(3000)
            view?.isVisible = false
        }
    }

    /**
     * fragment must be a StickerDetailFragment, because every handled index casts it before use.
     */
    private class ClickListener(val index: Int, val fragment: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    (fragment as StickerDetailFragment).view?.findViewById<TextView>(R.id.sticker_detail_price_txt)
                        ?.apply {
                            // Flips the price text between VISIBLE and GONE on each tap of the
                            // price container.
                            visibility =
                                if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        }
                }
                1 -> {
                    (fragment as StickerDetailFragment).run {
                        showInformViewAnimation(view?.findViewById<TextView>(R.id.sticker_detail_premium_txt))
                    }
                }
                2 -> {
                    (fragment as StickerDetailFragment).run {
                        showInformViewAnimation(view?.findViewById<TextView>(R.id.sticker_detail_trend_txt))
                    }
                }
                else -> TODO()
            }
        }
    }

    /**
     * The getter returns a new lambda on each read. Running it triggers the lazy
     * VelreTiaMainViewModel lookup and wraps that view model's data manager with parametersOf.
     */
    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(velreTiaViewModel.velreTiaDataManager) }
}
