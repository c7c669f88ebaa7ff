/*
 * Shows one user's streaks as pages in a ViewPager2 and lets the user complete them one at a time.
 * The user and the streak list both come from the fragment arguments. A page click is passed to
 * the parent fragment, which may return a streak to complete. That streak is sent to
 * StreaksZenroFenViewModel, and on success it is removed from the pager and from the arguments.
 * Once no streaks remain, the parent is told to reset.
 */
package com.quaralio.consumer.ui.pile_on.pages

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.zenrofen.page.ZenroFenCallbacks
import com.quaralio.R
import com.quaralio.consumer.io.model.User
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.gold.GoldBarMapper
import app.zenrofen.ui.StreakAdapter
import com.quaralio.consumer.ui.treasure_chest.Streak
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StreaksZenroFenFragment : Fragment(com.quaralio.R.layout.item_pile_on_streaks) {

    /**
     * This lambda runs on the first access of viewModel, in onViewCreated. The `!!` throws if the
     * user in the arguments has a null id.
     */
    private val viewModel: StreaksZenroFenViewModel by viewModel {
        parametersOf(getUser().id!!)
    }

    private val injectedDependency: GoldBarMapper by inject()

    /**
     * Reading injectedDependency here resolves it from Koin as soon as the fragment is
     * constructed, not at first use.
     */
    private val vpAdapter: StreakAdapter = StreakAdapter(injectedDependency, ::onItemClicked)

    /**
     * Set by the host and run after every resume, once the adapter refresh has happened.
     */
    var resumeCallback: (() -> Unit)? = null
    private lateinit var zenroFenListener: ZenroFenCallbacks

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Errors that the view model posts, including failed completions, surface here as toasts.
        observeFragmentLiveData(viewModel.errors, this@StreaksZenroFenFragment) { error ->
            showFragmentToast(error.message)
        }

        view.findViewById<TextView>(R.id.tvStreaksHeader)
            .setText(
                getString(
                    R.string.pile_on_person_streaks_title,
                    getUser().fullName
                )
            )

        // A limit of 1 keeps one page on each side of the current one built.
        view.findViewById<ViewPager2>(R.id.vpStickerStreaks).apply {
            adapter = vpAdapter
            offscreenPageLimit = 1
        }
        // The first list always comes from the arguments, so after onCompleted has rewritten them
        // a recreated view shows only the streaks still left.
        vpAdapter.submitList(getStreaks())
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment must implement ZenroFenCallbacks; any other host throws
        // ClassCastException on attach.
        zenroFenListener = parentFragment as ZenroFenCallbacks
    }

    override fun onResume() {
        super.onResume()
        // Posting puts the refresh and callback behind the current main-thread message, so they
        // run after onResume returns.
        Handler(Looper.getMainLooper())
            .post {
                vpAdapter.notifyDataSetChanged()
                resumeCallback?.invoke()
            }
    }

    private fun onItemClicked(position: Int) {
        // getOrNull ignores a position that no longer exists in the list. A null from updateStreak
        // means nothing is completed.
        vpAdapter.currentList.getOrNull(position)?.also { streak ->
            zenroFenListener.updateStreak(streak)?.also {
                viewModel.complete(it, ::onCompleted)
            }
        }
    }

    // Drops the completed streak from the pager and tells the parent once none are left
    private fun onCompleted(streak: Streak) {
        // Filtering by equality removes every entry equal to the completed streak. For example,
        // three pages with one completed leave two.
        vpAdapter.currentList.filter { other ->
            other != streak
        }.apply {
            // reset is called before the empty list is submitted to the adapter.
            if (isEmpty()) {
                zenroFenListener.reset()
            }
        }.also { result ->
            arguments?.putParcelableArrayList("streaks", ArrayList(result))
            // The arguments are updated first so a recreated view reloads only the remaining
            // streaks through getStreaks.
            vpAdapter.submitList(result)
        }
    }

    /**
     * Throws when the arguments lack "user", including on the view model's first creation.
     */
    private fun getUser(): User =
        arguments?.getParcelable<User>("user")
            ?: throw IllegalArgumentException("user cannot be null")

    private fun getStreaks(): ArrayList<Streak> =
        arguments?.getParcelableArrayList<Streak>("streaks")
            ?: throw IllegalArgumentException("streaks cannot be null")

    companion object {
        const val INITIAL_INDEX = 0
    }
}
