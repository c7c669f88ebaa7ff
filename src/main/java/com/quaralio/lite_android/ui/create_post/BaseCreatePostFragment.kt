/*
 * Gives create-post child fragments a PostComposeViewModel resolved through Koin against the
 * fragment two levels up, so sibling screens share one instance; the lazy lookup needs that parent
 * chain attached on first access.
 */
package com.quaralio.lite_android.ui.create_post

import androidx.annotation.LayoutRes
import app.createpost.PostComposeViewModel
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

abstract class BaseCreatePostFragment<VM : BaseViewModel>(
    @LayoutRes layoutResId: Int,
) : BaseBindingFragment<VM>(layoutResId) {
    val createPostViewModel: PostComposeViewModel by lazy {
        // Scoped to the grandparent fragment
        val activity = requireParentFragment().requireParentFragment()
        getKoin().getViewModel(activity, PostComposeViewModel::class)
    }
}
