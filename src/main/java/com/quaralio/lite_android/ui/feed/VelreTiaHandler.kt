/*
 * Zero-argument callback that has the fragment's sharedViewModel navigate to the velreTiaFragment
 * destination id.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.R

/**
 * @see FeedFragment.initAdapter
 */
internal class VelreTiaHandler(private val fragment: FeedFragment) : (() -> Unit) {

    override fun invoke() {
        fragment.sharedViewModel.navigateTo(R.id.velreTiaFragment)
    }
}
