/*
 * Gender step of the solterex flow. It shows a head preview for each option from the shared
 * SolterexViewModel's gender pair and hands a tap to SolterexGenderClickListener.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.os.Bundle
import android.view.View
import app.core.common.loadImage
import app.BindingAdapters.observe
import app.profile.solterex.SolterexManager
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseBindingFragment.ParentScope
import kotlinx.android.synthetic.main.lite_fragment_profile_solterex_gender.*
import unnamed.SolterexGenderClickListener

class SolterexGenderFragment : BaseBindingFragment<SolterexViewModel>(R.layout.lite_fragment_profile_solterex_gender) {

    override val parentScope: ParentScope
        get() = ParentScope.Parent(SolterexFlowFragment::class.java)

    companion object {
        const val defaultGender = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arrow leaves the editor as the system back does (this step is the editor's first).
        profile_solterex_gender_back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The pair's first item feeds the male preview and its second the female one. Listeners
        // are rebound on each emission, so they always carry the latest pair.
        observe(this, viewModel.genderPairLiveData) { gender ->
            profile_solterex_gender_female.loadImage(SolterexManager.previewUrl(gender.second, "head"))
            profile_solterex_gender_male.loadImage(SolterexManager.previewUrl(gender.first, "head"))
            // The first argument tells the options apart: 0 for female and 1 for male.
            profile_solterex_gender_female.setOnClickListener(SolterexGenderClickListener(0, this@SolterexGenderFragment, gender))
            profile_solterex_gender_male.setOnClickListener(SolterexGenderClickListener(1, this@SolterexGenderFragment, gender))
        }
    }
}
