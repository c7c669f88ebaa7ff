package app.measure;

import app.data.dto.Review;

import app.list.delegates.ListItem;

/**
 * Interface for data classes defining tracking questions.
 */
public interface TrackingQuestion extends ListItem {

    /**
     * Gets the question parameters.
     *
     * @return the `Review` object holding the question data.
     */
    Review getReview();
}
