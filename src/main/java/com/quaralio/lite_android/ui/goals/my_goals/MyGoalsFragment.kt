/*
 * Shows the user's weekly goals as one RecyclerView list, built by a DelegationAdapter with four
 * delegates: an optional first-mission card, one explanation header, then the goal rows. The
 * fragment observes GoalsViewModel LiveData and events to rebuild or patch that list, show a
 * loading skeleton and open retry dialogs. A mission reaction runs in steps: a reaction dialog
 * stores pendingGoalDetails and opens video recording. The videoDraft observer then attaches the
 * recorded video, emits reactionEvent for PostViewModel to publish, and goes back.
 * MyGoalsDiffCallback lets list rebuilds animate only changed rows.
 */
package com.quaralio.lite_android.ui.goals.my_goals

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.util.TextHelper
import com.quaralio.R
import app.animation.BottomBarController
import com.quaralio.lite_android.base.recycler_view.ScrollingControllableLinearLayoutManager
import app.dialog.confirm.DialogUtils
import app.list.delegates.DelegationAdapter
import app.list.delegates.ListItem
import app.core.common.dimenPx as dimenSize
import app.ui.bindings.fastSmoothScrollToTop as smoothScrollToPositionOnStart
import com.quaralio.lite_android.findParentFragment
import app.BindingAdapters.getVideoDuration as getThumbnail
import com.quaralio.lite_android.io.enums.ReactionParentType
import app.feed.model.CreatedReaction
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import app.goal.model.GoalItem as BaseGoal
import app.goal.model.Goal
import app.goal.model.SystemGoal
import com.quaralio.lite_android.observe
import app.core.util.observeNullable
import app.createpost.PostViewModel
import app.dashboard.DashboardViewModel
import app.goals.dialog.GoalsToVideoRecordAction
import app.goals.calendar.MissionScrollListener
import app.goals.swipe.adapter.ExplanationAdapter
import app.goals.swipe.adapter.FirstMissionAdapter
import app.goals.swipe.adapter.SwipeGoalAdapter
import app.goals.swipe.adapter.SystemMissionAdapter
import app.timeline.model.ExplanationItem
import app.timeline.model.FirstMissionItem
import app.nomination.decoration.SpacingItemDecoration
import app.reaction.dialog.StartReactionDialog
import app.ui.dismiss.PlaceholderAdapter
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.goals.BaseGoalsFragment
import com.quaralio.lite_android.ui.goals.GoalsViewModel
import com.quaralio.lite_android.ui.view.core.BottomNavigationAction
import kotlinx.android.synthetic.main.lite_fragment_my_goals.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.koin.getViewModel

class MyGoalsFragment : BaseGoalsFragment<GoalsViewModel>(R.layout.lite_fragment_my_goals), BottomBarController.TabResetListener {
	// Scoped to the parent dashboard fragment
	val dashboardViewModel: DashboardViewModel by lazy {
		getKoin().getViewModel(
			findParentFragment(DashboardFragment::class.java),
			DashboardViewModel::class
		)
	}
	private val postViewModel: PostViewModel by sharedViewModel()

	private lateinit var goalsDelegate: SwipeGoalAdapter
	private lateinit var adapter: DelegationAdapter

	/**
	 * A SystemGoal anywhere in the goals takes priority. Otherwise, a week range inside the
	 * current week gives the "current" title and any other range gives "for week". For example, a
	 * range falling entirely in last week gives lite_my_mission_for_week.
	 */
	private val missionTitle: String
		get() {
			val currentWeekStart = viewModel.weekStart
			val currentWeekEnd = viewModel.weekEnd
			return if (viewModel.goals.value?.any { it is SystemGoal } == true) {
				getString(R.string.lite_my_first_mission)
			} else if (viewModel.weekRange.first >= currentWeekStart
					&& viewModel.weekRange.second <= currentWeekEnd) {
				getString(R.string.lite_my_current_mission)
			} else {
				getString(R.string.lite_my_mission_for_week)
			}
		}

	override fun onViewCreated(
		view:
		View, savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		val context = requireContext()
		// Row actions go straight to the view model: open details, toggle privacy and fulfil. The
		// results come back through the events observed below.
		goalsDelegate = SwipeGoalAdapter(
			context,
			viewLifecycleOwner,
			viewModel::openDetails,
			{ world -> viewModel.togglePrivacy(world) },
			{ world -> viewModel.fulfillGoal(world) }
		)

		adapter = DelegationAdapter(context).apply {
			addDelegate(
				FirstMissionAdapter(context,
					{
						DialogUtils.showErrorDialog(
							childFragmentManager,
							title = R.string.lite_what_are_my_missions,
							description = R.string.lite_missions_educate
						)
					},
					{
						// Dismissing the first-mission card removes it locally and sets the pref
						// that shouldShowFirstMission checks, so later rebuilds of the goals list
						// leave it out.
						val newItems = adapter.getItems<ListItem>()
							.filterNot { it is FirstMissionItem }
							.toMutableList()
						adapter.setItems(newItems)
						viewModel.prefsProvider.putBoolean("show_first_mission_educate", true)
					}
				)
			)
			addDelegate(
				ExplanationAdapter(context, viewLifecycleOwner) { viewModel.navigate(ActionOnlyNavDirections(R.id.action_goalsFragment_to_calendarBottomSheet)) }
			)
			// Registering goalsDelegate as a field lets its movingState and selectedState be wired
			// below.
			addDelegate(goalsDelegate)
			addDelegate(SystemMissionAdapter(context) { viewModel.fulfillSystemMission(it) })
		}

		val linearLayoutManager = ScrollingControllableLinearLayoutManager(context)
		rvGoals.layoutManager = linearLayoutManager
		rvGoals.adapter = adapter
		rvGoals.addItemDecoration(
			SpacingItemDecoration(dimenSize(R.dimen.nomination_list_items_offset))
		)

		// While a row is being dragged, list scrolling is turned off so the drag gesture is not
		// taken over by the RecyclerView.
		observe(goalsDelegate.movingState) { isMoving ->
			viewModel.isLoading.value = !isMoving
			// Disable scrolling while an item is being moved
			linearLayoutManager.scrollEnabled = !isMoving
		}

		rvGoals.addOnScrollListener(MissionScrollListener(context, this))

		observe(viewModel.profileLiveData) { profile -> this.viewModel.profile = profile }

		// Each emission rebuilds the whole list in a fixed order: the optional FirstMissionItem,
		// exactly one ExplanationItem whose count is the number of goals, then the goals
		// themselves.
		observe(viewModel.goals) { goals ->
			val newItems = mutableListOf<ListItem>()
			// The card shows only if at least one SystemGoal is unfulfilled and the pref was never
			// set. With no SystemGoals, all() on an empty list is true, so the result is false.
			// For example, two SystemGoals with one unfulfilled and the pref unset gives true, so
			// three goals become five list items.
			val shouldShowFirstMission = viewModel.goals.value
				?.filterIsInstance<SystemGoal>()
				?.run { !this.all(SystemGoal::fulfilled) && !viewModel.prefsProvider.getBoolean("show_first_mission_educate", false) }
				?: false
			if (shouldShowFirstMission) {
				newItems.add(FirstMissionItem(viewModel.profile?.name.orEmpty()))
			}
			ExplanationItem(count = goals.size).run {
				text.value = missionTitle
				date.value = viewModel.weekStart to viewModel.weekEnd
				newItems.add(this)
			}
			newItems.addAll(goals)
			// The old list is copied with toList() so the diff compares against a snapshot, not
			// the list setItemsWithDiff is about to replace.
			adapter.setItemsWithDiff(newItems, MyGoalsDiffCallback(adapter.getItems<ListItem>().toList(), newItems))
		}

		// A date-range change patches the existing header's LiveData in place, with no list
		// rebuild and no diff.
		observe(viewModel.events.dateRangeEvent) { range ->
			adapter.getItems<ListItem>()
				.firstOrNull { it is ExplanationItem }
				?.let {
					it as ExplanationItem
					it.text.value = missionTitle
					it.date.value = range
				}
		}

		// Goals and config are requested only after the goals and event observers above are
		// registered.
		viewModel.getGoals()
		viewModel.requestAppConfig()

		observe(viewModel.initialLoading) { loading ->
			if (loading) {
				// The skeleton covers the screen only when nothing is shown yet. A reload over
				// existing rows keeps them visible and hides the skeleton.
				if (!::adapter.isInitialized || adapter.itemCount == 0) {
					skeletonLayout.showSkeleton { skeletonView ->
						skeletonView.findViewById<RecyclerView>(R.id.skeletonRecyclerView).apply {
							layoutManager = LinearLayoutManager(requireContext())
							adapter = PlaceholderAdapter(
								R.layout.lite_skeleton_item_goals_header to 1,
								R.layout.lite_skeleton_item_my_goal to 10
							)

							addItemDecoration(
								SpacingItemDecoration(
									dimenSize(R.dimen.nomination_list_items_offset)
								)
							)
						}
					}
				} else {
					skeletonLayout.hideSkeleton()
				}
			} else {
				skeletonLayout.hideSkeleton()
			}
		}

		// A goal update only pushes the new share value into the matching row's shareState. Rows
		// without a shareState are left unchanged.
		observe(viewModel.events.goalEvent) { goal ->
			adapter.getItems<ListItem>()
				.filterIsInstance<Goal>()
				.find { it.id == goal.id }
				?.run {
					this.shareState?.value = goal.share
				}
		}

		// Retrying calls togglePrivacy again with the goal that failed.
		observe(viewModel.events.goalItemEvent) { goal ->
			DialogUtils.showErrorDialog(
				childFragmentManager,
				title = R.string.lite_server_error,
				description = R.string.lite_your_habits_privacy_could_not,
				confirmationText = R.string.lite_tap_to_retry,
				onConfirm = {
					viewModel.togglePrivacy(goal)
				}
			)
		}

		// Retrying calls fulfillGoal again with the goal that failed. Cancel just closes the
		// dialog.
		observe(viewModel.events.secondGoalItemEvent) { goal ->
			DialogUtils.showErrorDialog(
				childFragmentManager,
				title = R.string.lite_server_error,
				description = R.string.lite_this_action_could_not_be_fulfilled,
				confirmationText = R.string.lite_tap_to_retry,
				dismissText = R.string.lite_cancel,
				onConfirm = {
					viewModel.fulfillGoal(goal)
				}
			)
		}

		observe(viewModel.events.configEvent) { config -> goalsDelegate.selectedState.value = config }

		// The primary button does not publish anything. It stores a reaction draft with id 0 in
		// the view model and opens video recording, and the videoDraft observer below finishes the
		// post.
		observe(viewModel.events.secondGoalEvent) { goal ->
			StartReactionDialog.show(
				childFragmentManager,
				getString(R.string.lite_reaction_great_job_, viewModel.profile?.name),
				imageUrl = goal.subCategoryIconImageUrl,
				hint = getString(R.string.lite_reaction_research_analyze),
				text = getString(R.string.lite_reaction_now_share_with),
				onPrimaryClick = {
					val type = ReactionParentType.MISSION
					val reactionTitle = viewModel.resourceProvider.getString(
						R.string.lite_text_feed_reaction_mission_title,
						viewModel.profile?.fullName ?: "",
						goal.subCategoryName ?: ""
					)
					// id, text, author's name and picture, mentions, time, progress, loading, media, new, subcategories, parent's title, type and id
					viewModel.pendingGoalDetails = CreatedReaction(
						0, reactionTitle,
						viewModel.profile?.fullName ?: "",
						viewModel.profile?.profileImageUrl ?: "",
						emptySet(), emptyList(), TextHelper.currentTime(), 0, true, mutableListOf(), true, emptyList(),
						goal.subCategoryName ?: "",
						type,
						goal.subCategoryId
					)
					viewModel.navigate(GoalsToVideoRecordAction(type))
				}
			)
		}

		// Publishing goes through the shared PostViewModel.
		observe(viewModel.events.reactionEvent) { reaction ->
			postViewModel.publishPost(reaction)
			postViewModel.hideLoading()
		}

		// Any value, null included, sends the dashboard to the feed tab.
		observeNullable(viewModel.events.thirdSignalEvent) { dashboardViewModel.navigateToTab(BottomNavigationAction.FEED.buttonId, true) }

		// Nothing happens until the draft has a final video path and a reaction is pending. The
		// video becomes the reaction's only gallery item, and assigning reactionEvent triggers the
		// publishing observer above.
		observe(viewModel.videoDraft) { videoDraft ->
			if (videoDraft.finalVideoPath != null) {
				val pendingGoalDetails = viewModel.pendingGoalDetails
				if (pendingGoalDetails != null) {
					val createPostRequested = viewModel.events.reactionEvent
					val finalVideoPath = viewModel.videoDraft.value?.finalVideoPath
					if (finalVideoPath != null) {
						try {
							pendingGoalDetails.galleryItems = mutableListOf<MediaItem>(
								VideoItem(
									viewModel.context.getThumbnail(finalVideoPath.toUri()),
									0L,
									"file://$finalVideoPath"
								)
							)
						} catch (e: RuntimeException) {
							// If building the video item throws, the draft is deleted and the
							// observer returns early. pendingGoalDetails is kept and no post is
							// emitted.
							viewModel.deleteVideoDraft()
							return@observe
						}
					}
					createPostRequested.value = pendingGoalDetails
					// posted once: a later visit's draft (the last one kept by videoDraft) posts nothing again
					viewModel.pendingGoalDetails = null
					viewModel.deleteVideoDraft()
					viewModel.events.thirdSignalEvent.value = null
					viewModel.navigateBack()
				}
			}
		}
	}

	/**
	 * Called when the user resets this tab from the bottom bar, and scrolls the list back to the
	 * top.
	 */
	override fun onReset() {
		rvGoals?.smoothScrollToPositionOnStart()
	}

	/**
	 * Compares two list snapshots so DiffUtil can compute the minimal set of row changes between
	 * rebuilds.
	 */
	class MyGoalsDiffCallback(
		val oldList: List<ListItem>,
		val newList: List<ListItem>
	) : DiffUtil.Callback() {

		override fun getNewListSize(): Int = newList.size

		override fun getOldListSize(): Int = oldList.size

		/**
		 * Identity relies on each item's equals, so whether rows count as the same depends on how
		 * the item classes define equality.
		 */
		override fun areItemsTheSame(
			oldItemPosition: Int,
			newItemPosition: Int
		): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

		/**
		 * Rows of other types always report changed contents and are rebound. An equal class plus
		 * equal ids counts as unchanged for goals, as does any header or first-mission card.
		 */
		override fun areContentsTheSame(
			oldItemPosition: Int,
			newItemPosition: Int
		): Boolean {
			val oldItem = oldList[oldItemPosition]
			val newItem = newList[newItemPosition]
			return oldItem::class == newItem::class && when {
				oldItem is BaseGoal -> oldItem.id == (newItem as BaseGoal).id
				oldItem is ExplanationItem -> true
				oldItem is FirstMissionItem -> true
				else -> false
			}
		}

		override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
			val oldItem = oldList[oldItemPosition]
			val newItem = newList[newItemPosition]
			// Returning a payload when fulfillments differ asks for a partial rebind of that row
			// instead of a full one.
			if (oldItem is Goal && newItem is Goal && oldItem.fulfillments != newItem.fulfillments) return ChangePayload
			return null
		}

		/**
		 * A marker value only, carrying no data. The adapter just needs to receive it as the
		 * payload.
		 */
		object ChangePayload
	}
}
