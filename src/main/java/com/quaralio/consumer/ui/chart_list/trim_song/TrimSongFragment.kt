/*
 * Shows a frameless dialog in which the user scrolls a song waveform to pick the song's start
 * position for a draft. The draft id goes to the view model, and once the draft arrives the
 * waveform is loaded, scrolled to the saved start and set playing. User scrolls become percent
 * offsets in the view model. Each offset it publishes seeks the parent's player, the waveform and
 * the time bubble. On destroy, the parent fragment's controls are shown again and its playback is
 * reset.
 */
package com.quaralio.consumer.ui.chart_list.trim_song

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.ui.trimsong.TrimSongListener
import app.ui.trimsong.TrimSongScrollTask
import com.quaralio.R
import com.quaralio.consumer.ui.reactions.preview.BasePreviewFragment
import com.quaralio.consumer.ui.reactions.record.BaseRecordVideoFragment
import com.quaralio.consumer.ui.view.TrimSongDescriptionBubbleView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrimSongFragment : AppCompatDialogFragment() {
    companion object {
        /**
         * The dialog is shown in the given fragment's child fragment manager, so that fragment
         * becomes parentFragment, which the callbacks below cast to its interfaces.
         */
        fun show(fragment: Fragment, draftId: String) {
            val songPickerFragment = TrimSongFragment()
            songPickerFragment.arguments = bundleOf("DRAFT_ID" to draftId)
            songPickerFragment.show(fragment.childFragmentManager, "SongPickerFragment")
        }
    }

    private val viewModel: TrimSongViewModel by viewModel()

    var userScrolling = false

    /**
     * Each cast is optional, so a parent of none of these types is left as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? BaseRecordVideoFragment)?.setRecordingControlsVisible(true)

        (parentFragment as? BasePreviewFragment)?.let {
            it.setControlsVisible(true)
            it.playbackOffset = 0f
        }

        (parentFragment as? TrimSongListener)?.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TrimSongTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trim_song, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to the default given here.
        viewModel.interactor.setDraftId(requireArguments().getString("DRAFT_ID", ""))

        // Any action value closes the dialog.
        viewModel.actionLiveData.observe(this, { dismiss() })

        // offset is a percent of the song: 25 with a 180 000 ms song puts the bubble at 45 000 ms,
        // and without a loaded draft the duration counts as 0.
        viewModel.scrollPosition.observeFragmentLiveData(this){ offset ->
            (parentFragment as? TrimSongListener)?.seekTo(offset)
            requireView().findViewById<SongWaveformView>(R.id.simplewaveform).seekToOffset(offset)
            requireView().findViewById<TrimSongDescriptionBubbleView>(R.id.trimSongDescriptionBubbleView)?.apply {
                val songDuration = (viewModel.recordDraftLiveData.value?.videoDraft?.soundDraftInfo?.songDuration ?: 0L).toFloat()
                setTimeOffset((offset * songDuration / 100).toLong())
            }
        }

        // observeOnce, so the waveform is built from the first draft value only.
        viewModel.recordDraftLiveData.observeOnce(this){
            it.videoDraft?.let{ draft ->
                val soundDraftInfo = draft.soundDraftInfo
                val maxTime: Long = draft.maxTime
                val startPlayPosition = soundDraftInfo.startPlayPosition
                val songDuration = soundDraftInfo.songDuration

                // This is a fraction, not a percent: a start of 45 000 ms in a 180 000 ms song
                // gives 0.25.
                val trimPoint = startPlayPosition.toFloat() / songDuration

                requireView().findViewById<TrimSongDescriptionBubbleView>(R.id.trimSongDescriptionBubbleView)?.apply {
                    // Multiplying and then dividing by songDuration leaves startPlayPosition for
                    // any non-zero duration.
                    setTimeOffset((startPlayPosition * songDuration.toFloat() / songDuration.toFloat()).toLong())
                }

                val waveform = requireView().findViewById<SongWaveformView>(R.id.simplewaveform)

                // This must run before startPlayback, which returns at once while stepDuration is
                // not positive; loadWaveform sets that step from the parent width the waveform
                // recorded.
                waveform.loadWaveform(soundDraftInfo, maxTime)
                requireView().findViewById<HorizontalScrollView>(R.id.scrollView).post(TrimSongScrollTask(this, trimPoint))
                waveform.startPlayback()
                (parentFragment as? TrimSongListener)?.apply {
                    this.reset()
                }
            }
        }

        requireView().findViewById<HorizontalScrollView>(R.id.scrollView).setOnScrollChangeListener { _, scrollX, _, _, _ ->
            requireView().findViewById<SongWaveformView>(R.id.simplewaveform).apply {
                // The scroll position as a percent of the waveform's measured width: scrollX 1352
                // on a 5410 px waveform gives about 25.
                val offset = scrollX.toFloat() / width * (100 - 0)

                // Scrolls made while userScrolling is false are not published.
                if(userScrolling) viewModel._scrollLiveData.value = offset
            }
        }

        requireView().findViewById<ImageView>(R.id.confirmButton).setOnClickListener {
            viewModel.applyNewStartPosition()
        }
    }
}
