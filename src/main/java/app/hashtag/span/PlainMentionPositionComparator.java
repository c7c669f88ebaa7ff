/*
 * Sorts MentionModel elements by getPosition using BindingAdapters.compareValues; non-MentionModel
 * elements throw ClassCastException.
 */
package app.hashtag.span;

import com.quaralio.consumer.io.model.MentionModel;

import app.BindingAdapters;

import java.util.Comparator;

public final class PlainMentionPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return BindingAdapters.compareValues(((MentionModel) a).getPosition(), ((MentionModel) b).getPosition());
    }

}
