/*
 * Full-screen dialog that reads a Winner parcelable from its arguments under WINNER_ARG and passes
 * it to the layout's result view to display. A tap anywhere on the root view dismisses the dialog.
 */
package app.drawing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.models.Winner
import com.quaralio.consumer.ui.view.melronia.winners_result.DailyDrawingResultView
import kotlinx.android.synthetic.main.winners_result_animation_fragment.*

class WinnersResultFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.winners_result_animation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments bundle was set, while a missing or absent key
        // only gives null, which skips the result view.
        val winner = requireArguments().getParcelable<Winner>("WINNER_ARG")

        winner?.let {
            val resultView: DailyDrawingResultView = animationResultView
            resultView.showWinner(it)
        }

        view.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
