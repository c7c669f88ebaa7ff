package app.profile.solterex

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quaralio.R as LiteR
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBindingFragment.ParentScope
import com.quaralio.lite_android.ui.profile.solterex.SolterexFlowFragment
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel

class SolterexOptionsFragment :
	BaseBindingFragment<SolterexViewModel>(LiteR.layout.lite_fragment_profile_solterex_options_save) {
	/**
	 * Names SolterexFlowFragment as the parent scope for viewModel.
	 */
	override val parentScope: ParentScope
		get() = ParentScope.Parent(SolterexFlowFragment::class.java)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Throws if the layout has no saveSolterexBtn, because the lookup result is used without a
		// null check.
		view.findViewById<AppCompatTextView>(LiteR.id.saveSolterexBtn).setOnClickListener {
			viewModel.setSolterexToProfile()
		}
	}

	companion object {
		const val defaultIndex = 0
	}
}
