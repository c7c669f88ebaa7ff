/*
 * Bottom-sheet base that gets its view model from Koin and calls onViewUnbound once the view is
 * destroyed, where the default onViewUnbound does nothing.
 */
package app.base.sheet

import android.os.Bundle
import com.quaralio.lite_android.base.BaseHostBottomSheet
import com.quaralio.lite_android.base.BaseViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

abstract class BaseViewModelBottomSheet<VM : BaseViewModel> : BaseHostBottomSheet<VM>() {

    override fun onViewUnbound() {}

    override fun onDestroyView() {
        super.onDestroyView()
        onViewUnbound()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val scope = getKoin()
        // The activity is the owner, so fragments in that activity share the instance, and it is
        // set before super.onCreate runs.
        viewModel = scope.getViewModel(requireActivity(), getViewModelClass(), null, parameters)
        super.onCreate(savedInstanceState)
    }
}
