/*
 * Adapts a PredictionsAdapter into a plain function type, so invoking it with a Prediction
 * forwards to onPredictionSelected.
 */
package com.quaralio.lite_android.ui.create_post.check_in.adapter

import app.model.places.Prediction
import app.createpost.checkin.adapter.PredictionsAdapter

class PredictionSelectedCallback(
    val listener: PredictionsAdapter,
) : (Prediction) -> Unit {
    override fun invoke(p1: Prediction) = listener.onPredictionSelected(p1)
}
