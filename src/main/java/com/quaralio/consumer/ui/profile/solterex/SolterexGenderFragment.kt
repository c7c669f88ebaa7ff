/*
 * Shows the two default solterex images from the shared view model's pair. The first goes in the
 * male view and the second in the female view, and tapping either one opens the editor with that
 * solterex. Coil loads each image asynchronously from a URL built for that solterex, and
 * navigation passes the chosen solterex to the editor as a bundle argument.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.profile.solterex2.SolterexUrlBuilder
import coil.imageLoader
import coil.request.ImageRequest
import com.quaralio.R
import com.quaralio.consumer.ui.profile.solterex.model.Solterex
import com.quaralio.consumer.ui.view.TopBar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.Serializable

class SolterexGenderFragment : Fragment(R.layout.solterex_gender_fragment) {

    /**
     * Koin's sharedViewModel takes the instance from the hosting activity, so this fragment shares
     * state with the other solterex screens in that activity.
     */
    private val viewModel: SolterexViewModel by sharedViewModel()
    /**
     * This is first used from a click, after the view exists. findNavController needs the fragment
     * to sit inside a navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arrow leaves the step as the system back does, as the editor's close button does.
        view.findViewById<TopBar>(R.id.topBar).actionLeftClickListener = { requireActivity().onBackPressed() }

        // Every emission rebinds both images and both click listeners, so a tap always sends the
        // pair from the latest emission, never an earlier one.
        viewModel.genderDefaultLiveData.observe(this) {

            // male
            val m = requireView().findViewById<AppCompatImageView>(R.id.defaultMaleSolterexIv)
            val bMale = SolterexUrlBuilder.buildUrl(it.first)
            // The request runs in the background and sets the drawable on the view when it
            // finishes. A later emission enqueues a new request for the same view.
            m.context.imageLoader.enqueue(
                ImageRequest.Builder(m.context)
                    .data(bMale)
                    .target(m)
                    .build()
            )

            // Tapping opens the editor with the same solterex whose image is shown.
            m.setOnClickListener { _ ->
                navigateToEditor(this, it.first)
            }

            // female
            val w = requireView().findViewById<AppCompatImageView>(R.id.defaultFemaleSolterexIv)
            val bFemale = SolterexUrlBuilder.buildUrl(it.second)
            w.context.imageLoader.enqueue(
                ImageRequest.Builder(w.context)
                    .data(bFemale)
                    .target(w)
                    .build()
            )

            w.setOnClickListener { _ ->
                navigateToEditor(this, it.second)
            }
        }
    }


    companion object {
        /**
         * The branch depends only on Solterex's declared type, so every call takes the same one.
         * Parcelable is used if implemented, otherwise Serializable, and a type with neither
         * throws before any navigation happens.
         */
        fun navigateToEditor(fragment: SolterexGenderFragment, solterex: Solterex) {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Solterex::class.java)) {
                bundle.putParcelable("solterex", solterex as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Solterex::class.java)) {
                    throw UnsupportedOperationException(
                        Solterex::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("solterex", solterex as Serializable)
            }
            // The argument is stored under the key "solterex", which the destination must read.
            fragment.navController.navigate(R.id.action_solterexEditFragment, bundle)
        }
    }
}
