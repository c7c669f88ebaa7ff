/*
 * Bottom sheet for editing or deleting a feed item, inflating the edit/delete layout. Its
 * parameters getter pulls a DeleteEditParams out of the fragment arguments and rejects a missing
 * key or a null value. It then wraps the value in DeleteEditBottomSheetArgs for Koin's
 * parametersOf.
 */
package com.quaralio.lite_android.ui.feed.delete_edit

import android.os.Parcelable
import app.feed.deleteedit.DeleteEditBottomSheetArgs
import app.feed.deleteedit.FeedEventViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.create_post.delete_edit.DeleteEditParams
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import java.io.Serializable

/**
 * Because parameters is a getter, each read returns a new lambda. The arguments are only read when
 * that lambda runs, and requireArguments throws if the fragment was given none.
 */
class DeleteEditBottomSheet : BaseBottomSheet< FeedEventViewModel>() {

    override fun getLayoutId() = R.layout.lite_bottomsheet_edit_delete_post

    // Reads the required "params" navigation argument and hands it to the view model.
    override val parameters: ParametersDefinition get() = {
        val bundle = requireArguments()
        bundle.classLoader = DeleteEditBottomSheetArgs::class.java.classLoader
        require(bundle.containsKey("params")) {
            "Required argument \"params\" is missing and does not have an android:defaultValue"
        }
        if (!Parcelable::class.java.isAssignableFrom(DeleteEditParams::class.java)
            && !Serializable::class.java.isAssignableFrom(DeleteEditParams::class.java)
        ) {
            // This tests the DeleteEditParams class, not the passed value. It gives the same
            // result on every call, and it runs before the bundle value is read and cast.
            throw UnsupportedOperationException(
                DeleteEditParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val params = bundle.get("params") as DeleteEditParams?
            ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        parametersOf(DeleteEditBottomSheetArgs(params))
    }

    override fun onViewUnbound() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
