/*
 * Shows a dialog built from the lite_dialog_goals_strategic_abuse layout, backed by a
 * GoalsStrategyAbuseViewModel. The parameters override reads three navigation arguments from the
 * fragment's bundle. It packs them into a StrategyAbuseDialogArgs, which Koin passes on as
 * definition parameters.
 */
package com.quaralio.lite_android.ui.goals.my_goals.strategy_abuse

import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import app.goals.strategy.abuse.GoalsStrategyAbuseViewModel
import app.goals.strategy.abuse.StrategyAbuseDialogArgs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class StrategyAbuseDialog : BaseDialogFragment<GoalsStrategyAbuseViewModel>(R.layout.lite_dialog_goals_strategic_abuse) {

    // Reads the navigation arguments from the bundle and hands them to the view model
    override val parameters: () -> DefinitionParameters
        get() = {
            val bundle = requireArguments()
            bundle.setClassLoader(StrategyAbuseDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("image_res_id")) {
                // Each key is checked before it is read because getInt returns 0 for an absent
                // key. Without the check, a missing resource id would pass through silently as 0
                // instead of failing here.
                throw IllegalArgumentException("Required argument \"image_res_id\" is missing and does not have an android:defaultValue")
            }
            val imageResId = bundle.getInt("image_res_id")
            if (!bundle.containsKey("string_res_id")) {
                throw IllegalArgumentException("Required argument \"string_res_id\" is missing and does not have an android:defaultValue")
            }
            val stringResId = bundle.getInt("string_res_id")
            if (!bundle.containsKey("name")) {
                // containsKey is also true for a key stored with a null value, so name can still
                // be null after this check.
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val name = bundle.getString("name")
            parametersOf(StrategyAbuseDialogArgs(imageResId, stringResId, name))
        }
}
