/*
 * Drives a location search screen for a post. Each edit of the search field is sent to
 * SearchViewModel as a query, its predictions fill a list, and tapping one asks the view model to
 * select it. A search result is handed to the shared createPostViewModel as the post's location.
 * When the view model's navigator emits a result event, location permissions are requested and the
 * search is retried once they return. The keyboard opens after the first layout and closes on
 * pause.
 */
package com.quaralio.lite_android.ui.create_post.check_in

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.hideKeyboard
import app.core.common.unsafeLazy as lazyValue
import app.BindingAdapters.observe
import app.core.common.observeEvent
import app.lite.core.requestPermissions
import app.BindingAdapters.showKeyboard as toggleKeyboard
import app.createpost.checkin.SearchViewModel
import app.createpost.checkin.adapter.PredictionsAdapter
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment

class CheckInFragment : BaseCreatePostFragment<SearchViewModel>(R.layout.lite_fragment_check_in) {

    /**
     * Built on first access, inside onViewCreated; each tapped prediction is passed straight to
     * selectPrediction.
     */
    private val adapter by lazyValue { PredictionsAdapter { viewModel.selectPrediction(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createPostViewModel.setTitle(getString(R.string.lite_check_in))
        createPostViewModel.setActive(true)

        val etSearch = requireView().findViewById<EditText>(R.id.etSearch)
        etSearch.addTextChangedListener(object : TextWatcher {
            // Runs on every edit, including the clear from the icon, so clearing also hides the
            // icon and sends an empty query to search.
            override fun afterTextChanged(editable: Editable?) {
                requireView().findViewById<ImageView>(R.id.ivClearField).visibility =
                    if (editable.toString().isNotEmpty()) View.VISIBLE else View.GONE

                viewModel.search(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        requireView().findViewById<ImageView>(R.id.ivClearField).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etSearch).text.clear()
        }

        observeEvent(viewModel.navigator.resultEvents) {
            // 382 is the request code for the location permissions
            requestPermissions(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), 382) {
                viewModel.retry()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvPredictions).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvPredictions).layoutManager = LinearLayoutManager(requireContext())

        observe(viewModel.predictions) {
            adapter.submitList(it)
        }

        observe(viewModel.searchResult) {
            createPostViewModel.setLocation(it)
        }

        // Any progress event from the shared create-post model closes the keyboard through the
        // search view model.
        observe(createPostViewModel.progressEvent) {
            viewModel.hideKeyboard()
        }

        // Posted so the keyboard is requested only after the field is attached and laid out.
        etSearch.post {
            activity?.toggleKeyboard(requireView().findViewById(R.id.etSearch))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Retries only for the location request code used above; results for any other code are
        // ignored.
        if (requestCode == 382) {
            viewModel.retry()
        }
    }
}
