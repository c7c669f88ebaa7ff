package com.quaralio.lite_android.ui.create_post

import androidx.annotation.LayoutRes
import app.createpost.PostComposeViewModel
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseViewModel
import y1.b.f.d.a.c

abstract class BaseCreatePostFragment<VM : BaseViewModel>(
    @LayoutRes layoutResId: Int,
) : BaseBindingFragment<VM>(layoutResId) {
    /**
     * Resolved on first read; reading it before this fragment is nested two fragments deep throws
     * IllegalStateException.
     */
    val sharedViewModel: PostComposeViewModel by lazy {
        // Scoped to the grandparent fragment
        val activity = requireParentFragment().requireParentFragment()
        c.G(activity, PostComposeViewModel::class, null, null)
    }
}
