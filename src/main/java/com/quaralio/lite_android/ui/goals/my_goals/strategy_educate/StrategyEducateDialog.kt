/*
 * Shows a dialog built from the lite_dialog_goals_strategic_educate layout, backed by a
 * StrategyEducateViewModel. The two required long arguments are read from the bundle and handed to
 * the view model as a StrategyEducateDialogArgs via Koin parameters.
 */
package com.quaralio.lite_android.ui.goals.my_goals.strategy_educate

import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import app.goals.strategy.educate.StrategyEducateViewModel
import app.goals.strategy.educate.StrategyEducateDialogArgs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class StrategyEducateDialog : BaseDialogFragment<StrategyEducateViewModel>(R.layout.lite_dialog_goals_strategic_educate) {

    /**
     * Replaces the base class's host scope with NoParent; StrategyAbuseDialog keeps the default.
     */
    override val hostType: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.NoParent


    // Reads the navigation arguments from the bundle and hands them to the view model
    override val parameters: () -> DefinitionParameters
        get() = {
            val bundle = requireArguments()
            bundle.setClassLoader(StrategyEducateDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("nextFulfillAt")) {
                // getLong returns 0L for an absent key, so only this check tells a missing
                // nextFulfillAt apart from a real zero.
                throw IllegalArgumentException("Required argument \"nextFulfillAt\" is missing and does not have an android:defaultValue")
            }
            val nextFulfillAt = bundle.getLong("nextFulfillAt")
            if (!bundle.containsKey("boundlessCooldown")) {
                // Same presence check for boundlessCooldown, which would otherwise also read as
                // 0L.
                throw IllegalArgumentException("Required argument \"boundlessCooldown\" is missing and does not have an android:defaultValue")
            }
            val boundlessCooldown = bundle.getLong("boundlessCooldown")
            parametersOf(StrategyEducateDialogArgs(nextFulfillAt, boundlessCooldown))
        }
}
