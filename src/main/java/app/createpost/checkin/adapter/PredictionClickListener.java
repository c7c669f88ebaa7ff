/*
 * Click listener for one prediction row. When the row is bound it captures the row's holder and
 * its Prediction, and on click it passes that Prediction to the holder's onClick function.
 */
package app.createpost.checkin.adapter;

import android.view.View;

import app.model.places.Prediction;

public final class PredictionClickListener implements View.OnClickListener {
    public final PredictionsAdapter.PredictionViewHolder holder;
    public final Prediction prediction;

    public PredictionClickListener(final PredictionsAdapter.PredictionViewHolder holder,
            final Prediction prediction) {
        this.holder = holder;
        this.prediction = prediction;
    }

    @Override
    public final void onClick(final View view) {
        // The Prediction is the one captured at bind time, so the listener must be replaced on
        // every bind to stay current.
        this.holder.onClick.invoke(this.prediction);
    }
}
