/*
 * Runs the screen for picking a video's cover frame. The frames passed in the navigation arguments
 * go to both the view model and the frame strip. Moving the strip writes the chosen value into the
 * view model's progress, and the view model's position and draft live data drive the preview
 * player. Confirming hides the check icon and shows a progress indicator until the cover save
 * calls back, then navigates up.
 */
package com.quaralio.consumer.ui.video.send.cover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.common.sendAnalyticsEvent
import app.media.BackKeyListener
import app.media.invisible
import app.media.visible
import app.video.cover.args.PopBackClickListener
import app.video.cover.args.VideoCoverFragmentArgs
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import kotlinx.android.synthetic.main.fragment_video_cover.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VideoCoverFragment : Fragment(R.layout.fragment_video_cover), ScreenNameProvider {

  override val screenName: ScreenName = ScreenName.SELECT_COVER

  private val navArgs: VideoCoverFragmentArgs by navArgs()

  /**
   * The view model is created lazily, on first access in onViewCreated, with the frames array
   * copied into a list as its parameter.
   */
  val viewModel: VideoCoverViewModel by viewModel {
    parametersOf(navArgs.frames.toList())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back presses are swallowed while this screen is shown
    with(view) {
      // The view must be focusable and hold focus, or its key listener gets no key events.
      isFocusableInTouchMode = true
      requestFocus()
      setOnKeyListener(BackKeyListener.INSTANCE)
    }

    ivCancel.setOnClickListener(PopBackClickListener(this))
    ivCheck.setOnClickListener {
      // The check icon stays hidden and the progress indicator stays shown until saveCover runs
      // its callback, which then leaves the screen.
      ivCheck.invisible()
      saveProgress.visible()
      viewModel.saveCover {
        findNavController().navigateUp()
      }
    }
    frameSelectionView.onSelectedListener = {
      viewModel.progress.value = it
    }
    bindDraft()
    sendAnalyticsEvent(this)
  }

  fun bindDraft() {
    // The draft is selected before the observers are attached, so the live data they read refers
    // to this draft.
    viewModel.interactor.selectCover(navArgs.draftId)
    frameSelectionView.setData(navArgs.frames.toList())
    observeFragmentLiveData(viewModel.positionLiveData, this) {
      coverVideoView.startRepeat(it)
    }
    observeFragmentLiveData(viewModel.surpriseDraftLiveData, this) {
      coverVideoView.playVideo(
        it!!.videoUri,
        it.framePosition,
        false
      )
    }
  }
}
