package com.quaralio.consumer.ui.profile.solterex

import androidx.appcompat.app.AppCompatActivity

import com.quaralio.R

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the solterex flow and owns the activity-scoped SolterexViewModel.
 */
class SolterexActivity : AppCompatActivity(R.layout.activity_solterex) {

    private val viewModel: SolterexViewModel by viewModel()
}
