package com.quaralio.lite_android.data_source

import app.data.response.TrialSignUpResponse
import app.trial.signup.TrialSignUpFlow
import com.quaralio.lite_android.io.enums.TrialFlow

/**
 * The trial sign-up state the server reports; an absent or unknown flow is UNKNOWN and an absent
 * processed flag false.
 */
fun TrialSignUpResponse.toTrialSignUpFlow(): TrialSignUpFlow = TrialSignUpFlow(
    TrialFlow.values().firstOrNull { it.key == trialFlow?.flow } ?: TrialFlow.UNKNOWN,
    trialFlow?.processed ?: false,
    trialFlow?.workspace.orEmpty(),
    trialFlow?.initialName.orEmpty()
)
