package app.hashtag.span;

import android.text.Spannable;

import androidx.annotation.NonNull;

/**
 * Defines a contract for transforming a {@link Spannable} into a new or modified {@link Spannable} instance.
 */
public interface SpannableTransform {

    /**
     * Transforms the provided {@link Spannable} into a new or modified spannable.
     *
     * @param spannable The source spannable to be processed.
     * @return A transformed {@link Spannable} result.
     */
    @NonNull
    Spannable transform(@NonNull Spannable spannable);
}
