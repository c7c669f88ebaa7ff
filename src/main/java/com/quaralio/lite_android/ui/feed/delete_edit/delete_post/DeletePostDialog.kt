/*
 * Confirmation dialog for deleting a feed event. The FeedEvent from its arguments reaches its own
 * FeedEventsViewModel through Koin parameters. A second, activity-shared feed view model receives
 * the result. The dialog closes when its view model signals close. When the view model reports an
 * entity id, the dialog first passes that id to the shared model's openFeedEvent and then closes.
 */
package com.quaralio.lite_android.ui.feed.delete_edit.delete_post

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.core.common.observeEvent
import app.core.common.observeEvent as observeIdEvent
import feed.navigation.FeedEventsViewModel as FeedViewModel
import app.feed.deletepost.DeletePostDialogArgs
import app.feed.deletepost.FeedEventsViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import com.quaralio.lite_android.io.model.feed.FeedEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import java.io.Serializable

class DeletePostDialog : BaseDialogFragment<FeedEventsViewModel>(R.layout.lite_dialog_delete_post) {

    /**
     * This is the navigation FeedEventsViewModel, imported under another name. Koin's
     * sharedViewModel resolves it from the hosting activity, so it outlives this dialog.
     */
    private val feedViewModel: FeedViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeEvent and observeIdEvent are the same function imported under two names.
        observeEvent(viewModel.navigator.closeEvent) {
            dismiss()
        }

        // The id is the one DeletePostViewModelImpl sets after its server call returns.
        observeIdEvent(viewModel.observeEntityId()) { id ->

            feedViewModel.openFeedEvent(id)

            // openFeedEvent is called before dismiss, so the shared model gets the id while the
            // dialog is still attached.
            dismiss()
        }

    }

    // Reads the required "feedEvent" navigation argument and hands it to the view model.
    override val parameters: ParametersDefinition get() = {
        val bundle = requireArguments()
        bundle.classLoader = DeletePostDialogArgs::class.java.classLoader
        require(bundle.containsKey("feedEvent")) {
            "Required argument \"feedEvent\" is missing and does not have an android:defaultValue"
        }
        if (!Parcelable::class.java.isAssignableFrom(FeedEvent::class.java)
            && !Serializable::class.java.isAssignableFrom(FeedEvent::class.java)
        ) {
            // As in the other argument readers, this checks the FeedEvent class itself, not the
            // value stored under "feedEvent".
            throw UnsupportedOperationException(
                FeedEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val feedEvent = bundle.get("feedEvent") as FeedEvent?
            ?: throw IllegalArgumentException("Argument \"feedEvent\" is marked as non-null but was passed a null value.")
        parametersOf(DeletePostDialogArgs(feedEvent))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
