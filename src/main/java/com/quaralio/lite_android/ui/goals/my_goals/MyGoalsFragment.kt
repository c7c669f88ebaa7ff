package com.quaralio.lite_android.ui.goals.my_goals

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import app.animation.BottomBarController
import com.quaralio.lite_android.base.recycler_view.ScrollingControllableLinearLayoutManager
import app.dialog.confirm.DialogUtils
import app.list.delegates.DelegationAdapter
import app.list.delegates.ListItem
import com.quaralio.lite_android.dimenSize
import com.quaralio.lite_android.extensions.smoothScrollToPositionOnStart
import com.quaralio.lite_android.findParentFragment
import com.quaralio.lite_android.getThumbnail
import com.quaralio.lite_android.io.enums.ReactionParentType
import app.feed.model.CreatedReaction
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.io.model.goals.BaseGoal
import app.goal.model.Goal
import app.goal.model.SystemGoal
import com.quaralio.lite_android.observe
import com.quaralio.lite_android.observeNullable
import app.createpost.PostViewModel
import app.dashboard.DashboardViewModel
import com.quaralio.lite_android.screens.goals.OpenReactionDirections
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
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsFragment : BaseGoalsFragment<GoalsViewModel>(R.layout.lite_fragment_my_goals), BottomBarController.TabResetListener {
	// Scoped to the parent dashboard fragment
	private val dashboardViewModel: DashboardViewModel by lazy {
		y1.b.f.d.a.c.H(
			y1.b.f.d.a.c.D(this),
			findParentFragment(DashboardFragment::class.java),
			DashboardViewModel::class,
			null,
			null
		) as DashboardViewModel
	}
	private val postViewModel: PostViewModel by sharedViewModel()

	private lateinit var goalsDelegate: SwipeGoalAdapter
	private lateinit var adapter: DelegationAdapter

	private val missionTitle: String
		get() {
			val currentWeekStart = viewModel.weekStart
			val currentWeekEnd = viewModel.weekEnd
			// A system goal in the list takes precedence over the week check. With no goals loaded
			// yet, the title falls through to the week-range comparison, and a range inside the
			// current week gets the current-mission text.
			return if (viewModel.goalsLiveData.value?.any { it is SystemGoal } == true) {
				getString(R.string.lite_my_first_mission)
			} else if (viewModel.weekRange.start >= currentWeekStart
					&& viewModel.weekRange.end <= currentWeekEnd) {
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
					onTooltipClick = {
						DialogUtils.showErrorDialog(
							childFragmentManager,
							title = R.string.lite_what_are_my_missions,
							description = R.string.lite_missions_educate
						)
					},
					onDismissClick = {
						val newItems = adapter.items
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
			addDelegate(goalsDelegate)
			addDelegate(SystemMissionAdapter(context) { viewModel.fulfillSystemMission(it) })
		}

		val linearLayoutManager = ScrollingControllableLinearLayoutManager(context)
		rvGoals.layoutManager = linearLayoutManager
		rvGoals.adapter = adapter
		rvGoals.addItemDecoration(
			SpacingItemDecoration(dimenSize(R.dimen.nomination_list_items_offset))
		)

		// While a goal item is being moved, list scrolling is switched off so the drag and the
		// scroll don't fight.
		observe(goalsDelegate.movingState) { isMoving ->
			viewModel.isLoading.value = !isMoving
			// Disable scrolling while an item is being moved
			linearLayoutManager.scrollEnabled = !isMoving
		}

		rvGoals.addOnScrollListener(MissionScrollListener(context, this))

		observe(viewModel.profileLiveData) { profile -> this.viewModel.profile = profile }

		observe(viewModel.goalsLiveData) { goals ->
			val newItems = mutableListOf<ListItem>()
			// The card shows only when at least one system goal is unfulfilled and it hasn't been
			// dismissed. Null goals give false, and so does a list with no system goals, since
			// all() on an empty list is true.
			val shouldShowFirstMission = viewModel.goalsLiveData.value
				?.filterIsInstance<SystemGoal>()
				?.run { !this.all(SystemGoal::fulfilled) && !viewModel.prefsProvider.getBoolean("show_first_mission_educate") }
				?: false
			if (shouldShowFirstMission) {
				newItems.add(FirstMissionItem(viewModel.profile?.name.orEmpty()))
			}
			// Items always come out in the order: optional first-mission card, one explanation
			// header, then the goals. The header count is the goal count, e.g. three goals give
			// count 3.
			ExplanationItem(count = goals.size).run {
				text.value = missionTitle
				date.value = viewModel.weekStart to viewModel.weekEnd
				newItems.add(this)
			}
			newItems.addAll(goals)
			// The old list is copied so the diff compares a fixed snapshot, not the list being
			// replaced.
			adapter.setItemsWithDiff(newItems, MyGoalsDiffCallback(adapter.items.toList(), newItems))
		}

		// The header is updated in place through its LiveData fields, not by rebuilding the list.
		// Nothing happens if no header has been added yet.
		observe(viewModel.events.weekRangeChanged) { range ->
			adapter.items
				.firstOrNull { it is ExplanationItem }
				?.let {
					it as ExplanationItem
					it.text.value = missionTitle
					it.date.value = range
				}
		}

		viewModel.getGoals()
		viewModel.requestAppConfig()

		observe(viewModel.initialLoading) { loading ->
			if (loading) {
				// The skeleton appears only when nothing is listed, so a reload doesn't hide items
				// already on screen.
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

		observe(viewModel.events.goalUpdated) { goal ->
			adapter.items
				.filterIsInstance<Goal>()
				.find { it.id == goal.id }
				?.run {
					// Only a goal already in the list with the same id is updated. Updates for
					// other ids are ignored.
					this.shareState?.value = goal.share
				}
		}

		observe(viewModel.events.privacyError) { goal ->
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

		observe(viewModel.events.fulfillError) { goal ->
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

		observe(viewModel.events.appConfig) { config -> goalsDelegate.selectedState.value = config }

		observe(viewModel.events.reactionRequested) { goal ->
			StartReactionDialog.show(
				childFragmentManager,
				getString(R.string.lite_reaction_great_job_, viewModel.profile?.name),
				imageUrl = goal.subCategoryIconImageUrl,
				subtitle = getString(R.string.lite_reaction_research_analyze),
				description = getString(R.string.lite_reaction_now_share_with),
				onRecordVideo = {
					val type = ReactionParentType.MISSION
					val reactionTitle = viewModel.resourceProvider.getString(
						R.string.lite_text_feed_reaction_mission_title,
						viewModel.profile?.fullName ?: "",
						goal.title ?: ""
					)
					viewModel.pendingGoalDetails = CreatedReaction(
						text = reactionTitle,
						authorName = viewModel.profile?.fullName ?: "",
						authorImageUrl = viewModel.profile?.profileImageUrl ?: "",
						isMine = true,
						parentTitle = goal.title ?: "",
						parentType = type,
						parentId = goal.missionId
					)
					viewModel.navigate(OpenReactionDirections(type))
				}
			)
		}

		observe(viewModel.events.createPostRequested) { reaction ->
			postViewModel.publishPost(reaction)
			postViewModel.hideLoading()
		}

		observeNullable(viewModel.events.navigateToFeed) { dashboardViewModel.navigateToTab(BottomNavigationAction.FEED.buttonId, true) }

		observe(viewModel.videoDraft) { videoDraft ->
			if (videoDraft.finalVideoPath != null) {
				val pendingGoalDetails = viewModel.pendingGoalDetails
				if (pendingGoalDetails != null) {
					val createPostRequested = viewModel.events.createPostRequested
					val finalVideoPath = viewModel.videoDraft.value?.finalVideoPath
					if (finalVideoPath != null) {
						// Thumbnail creation can throw. Then the draft is deleted and nothing is
						// posted or navigated.
						try {
							pendingGoalDetails.galleryItems = mutableListOf<MediaItem>(
								VideoItem(
									viewModel.context.getThumbnail(finalVideoPath.toUri()),
									0L,
									"file://$finalVideoPath"
								)
							)
						} catch (e: RuntimeException) {
							viewModel.deleteVideoDraft()
							return@observe
						}
					}
					createPostRequested.value = pendingGoalDetails
					viewModel.deleteVideoDraft()
					// Setting this, even to null, triggers the observeNullable handler, which
					// switches to the feed tab.
					viewModel.events.navigateToFeed.value = null
					viewModel.navigateBack()
				}
			}
		}
	}

	override fun onReset() {
		// The synthetic view can be null when no view exists, hence the safe call.
		rvGoals?.smoothScrollToPositionOnStart()
	}

	class MyGoalsDiffCallback(
		val oldList: List<ListItem>,
		val newList: List<ListItem>
	) : DiffUtil.Callback() {

		override fun getNewListSize(): Int = newList.size

		override fun getOldListSize(): Int = oldList.size

		override fun areItemsTheSame(
			oldItemPosition: Int,
			newItemPosition: Int
		): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

		override fun areContentsTheSame(
			oldItemPosition: Int,
			newItemPosition: Int
		): Boolean {
			val oldItem = oldList[oldItemPosition]
			val newItem = newList[newItemPosition]
			// Two items count as the same content only if they share a class. Goals compare by id,
			// any explanation header or first-mission card matches another of its kind, and any
			// other type always rebinds.
			return oldItem::class == newItem::class && when {
				oldItem is BaseGoal -> oldItem.id == (newItem as BaseGoal).id
				oldItem is ExplanationItem -> true
				oldItem is FirstMissionItem -> true
				else -> false
			}
		}

		override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
			val g1 = oldList[oldItemPosition]
			val g2 = newList[newItemPosition]
			// A payload is returned only when the fulfillments of two goals differ, so the bind
			// can apply a partial update. Every other change returns null for a full rebind.
			if (g1 is Goal && g2 is Goal && g1.fulfillments != g2.fulfillments) return ChangePayload
			return null
		}

		object ChangePayload
	}
}
