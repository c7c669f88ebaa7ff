/*
 * Shows a bottom sheet where the user spends gold on a target user, who is read from the fragment
 * arguments, with a gold tab and a streak tab over a view pager. Errors from both view models show
 * as toasts, and the gold balance LiveData drives the balance view and every affordability check.
 * Once the target user is known, each page is added as its LiveData first emits. updateStreak and
 * createPageAction open the buy-gold dialog when gold runs short; otherwise createPageAction
 * chains animated contribution items through the shared animationCallback listener. Views come
 * from a cache that is cleared when the view or content is destroyed.
 */
package com.quaralio.consumer.ui.pile_on

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.common.adapter.BaseBottomSheetFragment
import app.common.adapter.RoundedTopDrawable
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ScreenNameProvider
import app.analytics.events.SendGoldEvent
import app.zenrofen.ui.ZenroFenPageChangeListener
import app.zenrofen.page.ZenroFenCallbacks
import app.zenrofen.page.ZenroFenPagerAdapter
import app.zenrofen.page.TabSelectionListener
import app.zenrofen.sent.ContributionItemListener
import app.zenrofen.sent.ContributionItemView
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.common.sendAnalyticsEvent
import app.common.showFragmentToast
import com.google.android.material.tabs.TabLayout
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.buy_gold.BuyGoldDialogFragment
import com.quaralio.consumer.ui.buy_gold.GoldBalanceViewModel
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.gold_balance.GoldBalanceView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the ZenroFenCallbacks for its pages and as the ScreenNameProvider that reports PILE_ON.
 */
class ZenroFenBottomSheet : BaseBottomSheetFragment(), ZenroFenCallbacks, ScreenNameProvider {

    /**
     * Used both by getLayoutResId and by onCreateView, which inflates it inside flContent, so the
     * two always agree.
     */
    private val contentLayoutId = R.layout.fragment_pile_on_content
    private val goldBalanceViewModel by viewModel<GoldBalanceViewModel>()
    /**
     * The parameters lambda runs when the view model is first created, which happens in
     * onViewCreated, so the "target_user" argument must be set before the view is created.
     */
    private val zenroFenViewModel by viewModel<ZenroFenViewModel> { parametersOf(targetUser) }

    /**
     * Created on first use. The lambda given to the adapter sets the pager's childIndex to 1 and
     * relayouts it; it uses !!, so it throws if it runs while there is no view.
     */
    private val pagesAdapter by lazy {
        ZenroFenPagerAdapter(childFragmentManager) {
            findCachedViewById<ZenroFenViewPager>(R.id.vpZenroFenMain)!!.apply {
                childIndex = 1
                requestLayout()
            }
        }
    }

    /**
     * Null until targetUserLiveData emits, and replaced on every emission. Its item field holds
     * the contribution animation that is currently on screen.
     */
    private var animationCallback: ContributionItemListener? = null

    /**
     * Built on the first lookup, and emptied in onDestroyView and onDestroyContent.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override val screenName = ScreenName.PILE_ON

    private val targetUser: User
        get() {
            // Read from the arguments on every access, including when zenroFenViewModel is first
            // created. It throws if "target_user" is missing.
            arguments?.getParcelable<User>("target_user")?.let { return it }
            throw IllegalArgumentException("target user cannot be null")
        }

    override fun isDimBackground() = false
    override fun getLayoutResId() = contentLayoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_pile_on_root, container, false)
        // The content is attached to flContent, so it sits inside the returned root; only the
        // content gets the rounded-top background.
        val content = inflater.inflate(contentLayoutId, rootView.findViewById<FrameLayout>(R.id.flContent), true)
        content.background = RoundedTopDrawable(inflater.context, true, getBackgroundColor())
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, lookups after the view is recreated would return views from the destroyed
        // hierarchy.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        goldBalanceViewModel.errors.observeFragmentLiveData(this) { error ->
            showFragmentToast(this, error.message)
        }

        zenroFenViewModel.errors.observeFragmentLiveData(this) { error ->
            showFragmentToast(this, error.message)
        }

        zenroFenViewModel.targetUserLiveData.observeFragmentLiveData(this) { user ->
            val root = findCachedViewById<ConstraintLayout>(R.id.root)!!
            val aboveView = findCachedViewById<FrameLayout>(R.id.flContent)!!
            // The target id comes from the arguments and the user from the emitted value. Both are
            // passed on to every item view that createPageAction builds.
            animationCallback = ContributionItemListener(root, aboveView, targetUser.id, user)
        }

        // The pages show once the user is known, whom a tapped item flies from (animationCallback, set
        // above); a tap before that paid nothing.
        zenroFenViewModel.targetUserLiveData.observeOnce(this) {
            zenroFenViewModel.goldPageLiveData.observeOnce(this) { page ->
                findCachedViewById<SurpriseLoader>(R.id.surpriseLoader)!!.stopLoading()
                val tabLayout = findCachedViewById<TabLayout>(R.id.tabLayout)!!
                // The gold page sorts first, so its tab goes first and is selected, as the pager shows
                // page 0. observeOnce adds each page at most once.
                tabLayout.addTab(tabLayout.newTab().setText(page.titleRes), 0, true)
                pagesAdapter.addPage(page)
            }

            zenroFenViewModel.activeStreaksLiveData.observeOnce(this) { page ->
                findCachedViewById<SurpriseLoader>(R.id.surpriseLoader)!!.stopLoading()
                val tabLayout = findCachedViewById<TabLayout>(R.id.tabLayout)!!
                // The streak tab is selected only if it is the first tab. If it arrives before the
                // gold page, the gold tab inserted at 0 then takes the selection.
                tabLayout.addTab(tabLayout.newTab().setText(page.titleRes), tabLayout.tabCount == 0)
                pagesAdapter.addPage(page)
            }
        }

        zenroFenViewModel.goldBalance.observeFragmentLiveData(this) { goldBalance ->
            findCachedViewById<GoldBalanceView>(R.id.viewGoldBalance)!!.balance = goldBalance
        }

        // The balance view is fed by zenroFenViewModel.goldBalance; this only asks the other view
        // model to sync, and its errors show through the observer above.
        goldBalanceViewModel.syncGoldBalance()

        findCachedViewById<View>(R.id.animationSpacer)!!.setOnClickListener {
            // Tapping the spacer ends the running item animation; nothing happens if there is
            // none.
            animationCallback?.item?.finish()
        }
        findCachedViewById<Button>(R.id.btnRecharge)!!.setOnClickListener {
            showBuyGoldDialog()
        }
        findCachedViewById<ImageButton>(R.id.ibClose)!!.setOnClickListener {
            dismiss()
        }

        findCachedViewById<TabLayout>(R.id.tabLayout)!!.addOnTabSelectedListener(
            TabSelectionListener(
                null,
                { it.text = it.text.toString() /* for text remove underline */ },
                {
                    // The builder starts empty, so startIndex is 0 and the underline covers the
                    // whole title. For example, "Gold" is underlined from 0 to 4. The result is
                    // copied into an immutable SpannedString.
                    it.text = SpannableStringBuilder().apply {
                        val startIndex = length
                        append(it.text)
                        setSpan(UnderlineSpan(), startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }.let(::SpannedString)
                    // The pager follows the tab's position with a smooth scroll, so tab order and
                    // page order must match.
                    findCachedViewById<ZenroFenViewPager>(R.id.vpZenroFenMain)!!.setCurrentItem(it.position, true)
                },
                // the default for the reselected callback (bit 1)
                1
            )
        )
        findCachedViewById<ZenroFenViewPager>(R.id.vpZenroFenMain)!!.addOnPageChangeListener(ZenroFenPageChangeListener(this))
        findCachedViewById<ZenroFenViewPager>(R.id.vpZenroFenMain)!!.adapter = pagesAdapter

        sendAnalyticsEvent()
    }

    override fun onDestroyContent() {
        viewCache?.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(id: Int): T? {
        // Fails only when the fragment has no view. A missing id is stored as null and looked up
        // again next time, and the unchecked cast means a wrong type T fails only at the caller.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById(id)
            cache[id] = view
        }
        return view as T?
    }

    override fun updateStreak(streak: Streak): Streak? {
        // A balance that has not loaded counts as 0. With goldToComplete 50 and balance 30 this
        // shows the dialog and returns null; when the two are equal, the streak is returned.
        val balance = zenroFenViewModel.goldBalance.value ?: 0
        return if (streak.goldToComplete > balance) {
            showBuyGoldDialog()
            null
        } else streak
    }

    /**
     * Returns null when the price exceeds the balance or animationCallback is still unset;
     * otherwise it returns the item view built below.
     */
    override fun createPageAction(item: ContributionItem): ContributionItemView? {
        val balance = zenroFenViewModel.goldBalance.value ?: 0
        var newItemView: ContributionItemView? = null
        // An unaffordable tap ends the current animation, opens the dialog and tracks no analytics
        // event.
        if (item.goldPrice > balance) {
            animationCallback?.item?.finish()
            showBuyGoldDialog()
        } else {
            // animationCallback is set once targetUserLiveData emits, before the pages show.
            animationCallback?.let { listener ->
                var created = ContributionItemView.factory.create(
                    listener.targetUserId,
                    listener.user,
                    item,
                    listener.root,
                    listener.aboveView,
                    listener
                )
                newItemView = created
                val prevItem = listener.item
                if (prevItem != null) {
                    // Items are matched by name. The previous item's state ordinal decides how the
                    // new animation continues from the old one.
                    if (prevItem.contributionItem.name == created.contributionItem.name) {
                        // Same item again: continue from the previous animation depending on its state
                        when (prevItem.state.ordinal) {
                            1 -> {
                                // Starts 100 less than the previous delay, at the top, and is then
                                // shown with the normal entry animation below.
                                created = ContributionItemView.factory.copy(
                                    listener.targetUserId,
                                    listener.user,
                                    prevItem,
                                    listener.root,
                                    listener.aboveView,
                                    delay = prevItem.delay - 100,
                                    startY = 0f,
                                    onFinishCallback = listener
                                )
                                prevItem.finish()
                            }
                            2 -> {
                                // Resumes at the previous view's width without an entry animation
                                // and returns early, skipping the shared show at the end.
                                created = ContributionItemView.factory.copy(
                                    listener.targetUserId,
                                    listener.user,
                                    prevItem,
                                    listener.root,
                                    listener.aboveView,
                                    startX = prevItem.view.width.toFloat(),
                                    startY = 0f,
                                    onFinishCallback = listener
                                )
                                prevItem.finish()
                                created.show(animateIn = false)
                                listener.item = created
                                newItemView = created
                                return@let
                            }
                            // Restarts from the origin. The previous item is finished, and the
                            // copy is shown below with the normal entry.
                            3 -> {
                                created = ContributionItemView.factory.copy(
                                    listener.targetUserId,
                                    listener.user,
                                    prevItem,
                                    listener.root,
                                    listener.aboveView,
                                    startX = 0f,
                                    startY = 0f,
                                    onFinishCallback = listener
                                )
                                prevItem.finish()
                            }
                            else -> return@let
                        }
                    } else {
                        // Different item: a copy of the previous one plays out while the new one starts
                        ContributionItemView.factory.copy(
                            listener.targetUserId,
                            listener.user,
                            prevItem,
                            listener.root,
                            listener.aboveView,
                            duration = 500L,
                            useStaticCheck = false,
                            onFinishCallback = listener
                        ).show(animateOut = true, removeOnFinish = true)
                        // The copy plays the 500 ms exit and removes itself, while the previous
                        // item is finished at once.
                        prevItem.finish()
                    }
                }
                // Reached for a first item, for a different item, and for states 1 and 3. The
                // listener then tracks the new view as its current item.
                created.show()
                listener.item = created
                newItemView = created
            }
            // Tracked for every affordable tap, including when animationCallback is null and no
            // view is created.
            AnalyticsTracker.trackEvent(
                SendGoldEvent(
                    item.goldPrice,
                    targetUser.id
                )
            )
        }
        return newItemView
    }

    private fun showBuyGoldDialog() {
        BuyGoldDialogFragment().apply {
            // Passes closeAfterBuying as true. The dialog is owned by the child fragment manager
            // under a fixed tag.
            arguments = bundleOf("closeAfterBuying" to true)
        }.show(childFragmentManager, "BuyGoldDialogFragment")
    }

    override fun reset() {
        // Moves to page 0 before removing page 1, so the removed page is not the current one.
        findCachedViewById<ZenroFenViewPager>(R.id.vpZenroFenMain)!!.setCurrentItem(0, true)
        findCachedViewById<TabLayout>(R.id.tabLayout)!!.removeTabAt(1)
        // The tab and the page at index 1 are removed together, so tabs and pages stay aligned. It
        // needs at least two of each, or removeAt throws.
        pagesAdapter.pages.removeAt(1)
        pagesAdapter.notifyDataSetChanged()
    }

    companion object {
        const val zeroFlag = 0
    }
}
