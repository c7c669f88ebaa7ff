/*
 * Shows a paged video feed, with an empty-state view, a loader and a daily drawing countdown, all
 * driven by LiveData from VideoFeedViewModel. onViewCreated wires the pager, adapter and observers
 * in one pass. The page-change callback and onPause share currentPosition, and either can trigger
 * sendVideoStatistics, which finds the matching VideoFragment among nested child fragments and
 * reports its watch state. The moderation and share callbacks build a Bundle and navigate to the
 * explore, customize or profile destinations.
 */
package com.quaralio.consumer.ui.video.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.melronia.DailyDrawingFeedTimerView
import com.quaralio.consumer.ui.view.melronia.TimeProgressView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.TextView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ScreenNameProvider
import app.analytics.events.VideoStatisticData
import app.analytics.events.VideoWatchedEvent
import app.common.observeFragmentLiveData
import app.common.observeResponse
import app.common.sendAnalyticsEvent
import app.common.syncNavigationHost
import app.media.setVisibility
import app.video.list.VideoFeedViewModel
import app.video.list.VideoListTabClickListener
import app.video.list.VideoPagerAdapter
import app.moderation.ModerationCallbacks
import app.moderation2.ShareActionListener
import app.zenrofen.callbacks.ZenroFenPageState
import app.ui.widgets.ProgressCallback
import app.prefs2.SurprisePreferences
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.Calendar

class VideoListFragment : Fragment(R.layout.video_list_fragment), ModerationCallbacks,
    ScreenNameProvider, ZenroFenPageState, ProgressCallback,
    ShareActionListener {
  /**
   * Never changes, so hasMore always returns true.
   */
  private val trackable = true
  override val screenName: ScreenName = ScreenName.FEED

  private val viewModel by viewModel<VideoFeedViewModel>()

  private val analytics by inject<SurprisePreferences>()

  private var adapter: VideoPagerAdapter? = null

  /**
   * A value of -1 means no page has been seen since the view was created or since the last pause.
   */
  private var currentPosition = -1

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
      // This is overwritten on every scroll frame with the first visible page. Moving back from
      // page 4 to 3 leaves it at 3, equal to the new page, so the branch below then reads
      // scrollPosition instead.
      currentPosition = position
    }

    override fun onPageSelected(position: Int) {

      val previous = currentPosition

      // Report the page that was left: the previous one when moving forward, otherwise the saved scroll position
      if (previous != -1) {
        sendVideoStatistics(
          if (position > previous) {
            previous
          } else {
            viewModel.scrollPosition
          }
        )
      }
      // This runs after the report above, so the report reads scrollPosition before this call can
      // change it.
      viewModel.onScrolled(position)
    }
  }

  override fun openExploreType(exploreType: ExploreType) {
    val navController = findNavController()
    val bundle = Bundle()
    // The check happens at runtime: Parcelable is tried first, then Serializable, and any other
    // type throws before navigation.
    if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java)) {
      bundle.putParcelable("exploreType", exploreType as Parcelable)
    } else {
      if (!Serializable::class.java.isAssignableFrom(ExploreType::class.java)) {
        throw UnsupportedOperationException(
          ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      bundle.putSerializable("exploreType", exploreType as Serializable)
    }
    navController.navigate(R.id.toExploreScreen, bundle, null, null)
  }

  /**
   * Opens the customize flow, passing forwardDraftId under the "draftId" key.
   */
  override fun showError(forwardDraftId: String) {
    val navController = findNavController()
    val bundle = Bundle()
    bundle.putString("draftId", forwardDraftId)
    navController.navigate(R.id.toCustomizeSurpriseFlow, bundle, null, null)
  }

  /**
   * Opens the profile flow for userId, with a back button shown.
   */
  override fun selectTab(userId: Int) {
    val navController = findNavController()
    val bundle = Bundle()
    bundle.putInt("userId", userId)
    bundle.putBoolean("showBack", true)
    navController.navigate(R.id.toProfileFlow, bundle, null, null)
  }

  override fun onTargetSelected(id: Int) {
    viewModel.makeFavorite(id)
  }

  override fun onTargetRemoved(id: Int) {
    viewModel.delete(id)
  }

  /**
   * Unregisters the callback that onViewCreated registered on the same pager.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    view?.findViewById<ViewPager2>(R.id.vpVideos)?.unregisterOnPageChangeCallback(pageChangeListener)

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    syncNavigationHost(requireActivity())
    view.findViewById<ViewPager2>(R.id.vpVideos)?.registerOnPageChangeCallback(pageChangeListener)
    // A new adapter is created for each view, since onViewCreated can run again for the same
    // fragment instance.
    adapter = VideoPagerAdapter(this)

    val vp=  view.findViewById<ViewPager2>(R.id.vpVideos)
    vp?.adapter = adapter
    // One page is kept alive on each side, so the VideoFragment of a page just left is normally
    // still attached when its statistics are gathered.
    vp?.offscreenPageLimit=1

    view.findViewById<DailyDrawingFeedTimerView>(R.id.timerView)?.setOnClickListener(VideoListTabClickListener(this))

    viewModel.feedItems.observeFragmentLiveData(this) { items ->

      requireView().findViewById<SurpriseLoader>(R.id.videosLoader)?.stopLoading()

      // Only FeedInstance items reach the adapter, and an empty result shows the empty view
      // instead of the pager.
      val videos = items.filterIsInstance<FeedInstance>()

      val hasVideos = videos.isNotEmpty()

      requireView().findViewById<ViewPager2>(R.id.vpVideos)?.setVisibility(visible = hasVideos)

      requireView().findViewById<TextView>(R.id.emptyVideosView)?.setVisibility(visible = !hasVideos)

      if (hasVideos) {
        adapter?.let {
          it.feeds = videos
          it.notifyDataSetChanged()
        }

        // Restores the saved page without animation after each data update.
        requireView().findViewById<ViewPager2>(R.id.vpVideos)?.setCurrentItem(viewModel.scrollPosition, false)
      }
    }

    viewModel.getDailyDrawingCounterData()

    viewModel.dailyDrawingTime.observeResponse(this) {
      viewModel.startDailyDrawingTimer(it.dailyDrawingTime)
    }


    viewModel.countdown.observeFragmentLiveData(this) { value ->
      val countDown = requireView().findViewById<DailyDrawingFeedTimerView>(R.id.timerView)
      // INVISIBLE hides the timer but keeps its layout space.
      countDown?.visibility = if (value == 0L) View.INVISIBLE else View.VISIBLE

      // value is split into seconds; for example, 5400 gives 1 hour, 30 minutes and 0 seconds.
      val hours = value / 3600
      val minutes = value % 3600 / 60
      val seconds = value % 60

      // Only whole hours count here. Six hours left gives a progress of 0.75, and anything under
      // an hour gives 1.
      val hoursInDay = hours / 24.0f
      val timeProgress = 1 - hoursInDay

      // The timer view gets the amount to show and its unit as a Calendar field
      val (timeLeft, timeUnit) = when {
        // Hours are rounded up when any minutes or seconds remain; minutes are rounded up by one,
        // so 90 seconds shows 2 minutes. Only the last minute counts down in plain seconds.
        hours > 0 && minutes >= 0 -> {
          (hours + if (minutes > 0 || seconds > 0) 1 else 0).toInt() to Calendar.HOUR
        }

        // Tracing the branches: 5400 shows 2 HOUR, 90 shows 2 MINUTE, and 45 shows 45 SECOND.
        minutes > 0 && seconds >= 0 -> {
          (minutes + 1).toInt() to Calendar.MINUTE
        }

        else -> {
          (seconds.toInt()) to Calendar.SECOND
        }
      }

      countDown?.run {
        findViewById<AppCompatTextView>(R.id.timeTv).setTimeLeft(
          timeLeft,
          timeUnit
        )
      }
      countDown?.findViewById<TimeProgressView>(R.id.timeProgressView)?.setTimeProgress(timeProgress)


    }
    viewModel.loading.observeFragmentLiveData(this) { loading ->

      if (loading) {
        requireView().findViewById<SurpriseLoader>(R.id.videosLoader)?.startLoading()
      } else {
        requireView().findViewById<SurpriseLoader>(R.id.videosLoader)?.stopLoading()
      }

    }

    analytics.saveVideoOpenedFrom("feed")
    sendAnalyticsEvent()
  }

  override fun onProgressDone() {
    // The request is repeated with true whenever the progress callback finishes.
    viewModel.requestFeedList(true)
  }

  private fun sendVideoStatistics(position: Int) {

    // Stops when the list is null or has no item at position. The index is into the unfiltered
    // feedItems list.
    val feedId = viewModel.feedItems.value?.getOrNull(position)?.id ?: return

    // VideoFragments sit two levels down, as children of the fragments that this fragment's child
    // manager holds.
    childFragmentManager.fragments
      .flatMap {
        it.childFragmentManager.fragments.filterIsInstance<VideoFragment>()
      }
      .filter {
        it.feedInstanceId == feedId
      }
      .forEach { fragment ->
        fragment.watchState?.let { stat ->

          fragment.watchState = VideoStatisticData(
            stat.surpriseId,
            stat.playBackCount,
            fragment.player?.duration
              ?.takeIf { it > 0 } ?: 0,
            fragment.player?.currentPosition ?: 0
          )
        }

        // This reads the state rebuilt just above.
        fragment.watchState?.let { stat ->

          val videoViewModel = fragment.viewModel

          fragment.feedInstanceId?.let { feedInstanceId ->

            videoViewModel.sendVideoWatched(feedInstanceId, stat)

            // For example, a playBackCount of 0 with a duration of 3000 is not tracked, but
            // sendVideoWatched has already been called.
            val hasPlayed = stat.playBackCount > 0 || stat.duration > 5_000

            if (hasPlayed) {
              AnalyticsTracker.trackEvent(
                VideoWatchedEvent(
                  stat.surpriseId,
                  stat.duration,
                  stat.playBackCount,
                )
              )
            }
          }
        }
      }
  }

  override fun hasMore(): Boolean = trackable

  override fun onPause() {
    super.onPause()

    // The page still on screen is reported on pause. Resetting to -1 keeps the next onPageSelected
    // from reporting it again.
    if (currentPosition != -1) {
      sendVideoStatistics(currentPosition)
    }
    currentPosition = -1
  }
}
