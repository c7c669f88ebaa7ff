/*
 * A frameless dialog that sets two volumes for a recording draft: the original video sound and the
 * added audio. On view creation it passes the draft id from its arguments to the view model's
 * interactor, fills both seek bars once from the stored draft, and wires the seek and save
 * listeners, which receive this fragment. It dismisses itself whenever the view model's action
 * LiveData emits, and on destroy it shows the parent fragment's controls again.
 */
package com.quaralio.consumer.ui.chart_list.audio_volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDialogFragment
import app.chart.ui.volume.AddedVolumeSeekListener
import app.chart.ui.volume.OriginalVolumeSeekListener
import app.chart.ui.volume.VolumeSaveClickListener
import app.common.observeOnce
import com.quaralio.R
import com.quaralio.consumer.ui.reactions.preview.BasePreviewFragment
import com.quaralio.consumer.ui.reactions.record.BaseRecordVideoFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioVolumeFragment : AppCompatDialogFragment() {

    val viewModel: AudioVolumeViewModel by viewModel()

    /**
     * Restores the controls of whichever parent type applies, and resets the preview's playback
     * offset to zero.
     */
    override fun onDestroy() {
        super.onDestroy()
        (parentFragment as? BaseRecordVideoFragment)?.setRecordingControlsVisible(true)
        (parentFragment as? BasePreviewFragment)?.run {
            setControlsVisible(true)
            playbackOffset = 0f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val draftId = requireArguments().getString("DRAFT_ID", "")
        viewModel.interactor.setDraftId(draftId)
        observeOnce(viewModel.getRecordDraftLiveData(), this) { draft ->
            draft.videoDraft?.let {
                // The added-audio bar can be used only when the draft applies music.
                requireView().findViewById<SeekBar>(R.id.addedAudioSeekBar).isEnabled = it.applyMusic
                // Volumes are stored as fractions and the bars hold whole percents, truncated, so
                // 0.756 becomes progress 75.
                requireView().findViewById<SeekBar>(R.id.originalAudioSeekBar).progress = (it.videoVolume * 100).toInt()
                requireView().findViewById<SeekBar>(R.id.addedAudioSeekBar).progress = (it.soundDraftInfo.audioVolume * 100).toInt()
            }
        }

        // Any emission closes the dialog, and the emitted value is not read.
        viewModel.actionLiveData.observe(this, {
            dismiss()
        })

        requireView().findViewById<ImageView>(R.id.confirmButton).setOnClickListener(
            VolumeSaveClickListener(this)
        )

        requireView().findViewById<SeekBar>(R.id.originalAudioSeekBar).setOnSeekBarChangeListener(OriginalVolumeSeekListener(this))
        requireView().findViewById<SeekBar>(R.id.addedAudioSeekBar).setOnSeekBarChangeListener(AddedVolumeSeekListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TrimSongTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_audio_volume, container, false)
    }

    companion object{
        const val DEFAULT_INT = 0
    }
}
