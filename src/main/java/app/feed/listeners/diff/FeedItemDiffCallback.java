/*
 * DiffUtil callback that compares an old list of ListItems with a new list of TrackingQuestions by
 * their reviews. Item identity is the review id, and content equality is four review fields. An
 * old entry that is not a TrackingQuestion, or that has no review, never matches.
 */
package app.feed.listeners.diff;

import app.list.delegates.ListItem;
import app.measure.TrackingQuestion;
import app.data.dto.Review;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FeedItemDiffCallback extends DiffUtil.Callback {

    public final List<ListItem> oldList;
    public final List<TrackingQuestion> newList;

    public FeedItemDiffCallback(List<? extends ListItem> oldList, List<? extends TrackingQuestion> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = (List<ListItem>) oldList;
        this.newList = (List<TrackingQuestion>) newList;
    }

    // Same contents: the reviews share category, rating, success type and target user.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs that areItemsTheSame matched; e.g. the same
        // subCategoryName, successType and targetUser with rating 4 against 5 gives false, so the
        // row is rebound as changed.
        boolean same = false;
        Object item = this.oldList.get(oldItemPosition);
        if (!(item instanceof TrackingQuestion)) {
            item = null;
        }
        TrackingQuestion trackingQuestion = (TrackingQuestion) item;
        if (trackingQuestion != null) {
            Review review = trackingQuestion.getReview();
            if (review != null) {
                Review review2 = this.newList.get(newItemPosition).getReview();
                same = Intrinsics.areEqual(review.subCategoryName, review2.subCategoryName) && review.rating == review2.rating && review.successType == review2.successType && Intrinsics.areEqual(review.targetUser, review2.targetUser);
            }
        }
        return same;
    }

    // Same item: the reviews share their id.
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The new item's review is read before the old item is checked, so every new item must
        // have a non-null review, even when the old one is not a TrackingQuestion.
        long id = this.newList.get(newItemPosition).getReview().id;
        Object item = this.oldList.get(oldItemPosition);
        if (!(item instanceof TrackingQuestion)) {
            item = null;
        }
        TrackingQuestion trackingQuestion = (TrackingQuestion) item;
        if (trackingQuestion == null) {
            return false;
        }
        Review review = trackingQuestion.getReview();
        return review != null && review.id == id;
    }

    /**
     * The two sizes bound the positions DiffUtil passes to the compare methods.
     */
    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
