package app.base.sheet

import android.os.Bundle
import com.quaralio.lite_android.base.BaseHostBottomSheet
import com.quaralio.lite_android.base.BaseViewModel
import y1.b.f.d.a.c

abstract class BaseViewModelBottomSheet<VM : BaseViewModel> : BaseHostBottomSheet<VM>() {

    override fun onViewUnbound() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclass hook, called after the base class has torn down the view.
        onViewUnbound()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val scope = c.D(this)
        // The view model is set before super.onCreate, so the base onCreate already sees it.
        viewModel = c.H(scope, requireActivity(), viewModelClass, null, getParameters()) as VM
        super.onCreate(savedInstanceState)
    }
}
