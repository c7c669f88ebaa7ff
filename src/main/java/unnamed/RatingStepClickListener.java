/*
 * Steps the number in a flexible rating view down (kind 0) or up (kind 1) by one. It then writes
 * the number into the edInput field and moves the cursor to the end of the text. The new number is
 * stored in the view's value field before it is shown, so after each click the field text matches
 * value. Other kinds throw NullPointerException.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.FlexibleNumberRatingView;
import kotlin.jvm.internal.Intrinsics;

public final class RatingStepClickListener implements View.OnClickListener {
    public final Object ratingView;
    public final int kind;

    public RatingStepClickListener(int kind, Object ratingView) {
        this.kind = kind;
        this.ratingView = ratingView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FlexibleNumberRatingView flexibleNumberRatingView = (FlexibleNumberRatingView) this.ratingView;
                // The decrement has no lower limit in this branch, so value 0 becomes -1.
                flexibleNumberRatingView.value = flexibleNumberRatingView.value - 1;
                EditText editText = (EditText) ((FlexibleNumberRatingView) this.ratingView).findCachedView(R.id.edInput);
                Intrinsics.checkNotNullExpressionValue(editText, "edInput");
                // The text is rebuilt from value, and the selection is then set to the text
                // length. Example: value 12 gives text "12" and selection 2, which leaves the
                // cursor after the last digit.
                editText.setText(new SpannableStringBuilder(String.valueOf(((FlexibleNumberRatingView) this.ratingView).value)));
                EditText editText2 = (EditText) ((FlexibleNumberRatingView) this.ratingView).findCachedView(R.id.edInput);
                EditText editText3 = (EditText) ((FlexibleNumberRatingView) this.ratingView).findCachedView(R.id.edInput);
                Intrinsics.checkNotNullExpressionValue(editText3, "edInput");
                // A null from either edInput lookup fails the not-null check and throws before the
                // cursor moves.
                editText2.setSelection(editText3.getText().length());
                return;
            case 1:
                FlexibleNumberRatingView flexibleNumberRatingView2 = (FlexibleNumberRatingView) this.ratingView;
                // Same steps as kind 0 in the other direction: value 9 becomes 10, the text
                // becomes "10" and the cursor lands at index 2.
                flexibleNumberRatingView2.value = flexibleNumberRatingView2.value + 1;
                EditText editText4 = (EditText) ((FlexibleNumberRatingView) this.ratingView).findCachedView(R.id.edInput);
                Intrinsics.checkNotNullExpressionValue(editText4, "edInput");
                editText4.setText(new SpannableStringBuilder(String.valueOf(((FlexibleNumberRatingView) this.ratingView).value)));
                EditText editText5 = (EditText) ((FlexibleNumberRatingView) this.ratingView).findCachedView(R.id.edInput);
                EditText editText6 = (EditText) ((FlexibleNumberRatingView) this.ratingView).findCachedView(R.id.edInput);
                Intrinsics.checkNotNullExpressionValue(editText6, "edInput");
                editText5.setSelection(editText6.getText().length());
                return;
            default:
                throw null;
        }
    }
}
