/*
 * Keeps a FlexibleNumberRatingView's typed number inside its minimum and maximum. On each text
 * change the text is parsed as an integer. Text that does not parse resets both the field and the
 * view's value to the minimum. A number out of range replaces the text with the nearest bound and
 * moves the cursor to the end. A number in range is stored as the value.
 */
package app.model.feed;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.EditText;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.FlexibleNumberRatingView;

import kotlin.text.StringsKt;

public final class FlexibleRatingTextWatcher implements TextWatcher {
   public final FlexibleNumberRatingView ratingView;

   public FlexibleRatingTextWatcher(FlexibleNumberRatingView flexibleNumberRatingView) {
      this.ratingView = flexibleNumberRatingView;
   }

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      String text;
      if (charSequence != null) {
         text = charSequence.toString();
      } else {
         text = null;
      }
      // Null text becomes the string "null", which fails to parse just as empty or non-numeric
      // text does. So clearing the field writes minValue back into it.
      Integer number = StringsKt.toIntOrNull(String.valueOf(text));
      if (number == null) {
         EditText edInput = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         // Setting the text calls this watcher again, which stores minValue as well; the next
         // assignment repeats it.
         edInput.setText(new SpannableStringBuilder(String.valueOf(this.ratingView.minValue)));
         FlexibleNumberRatingView flexibleNumberRatingView = this.ratingView;
         flexibleNumberRatingView.value = flexibleNumberRatingView.minValue;
         return;
      }
      int intValue = number.intValue();
      if (intValue > this.ratingView.maxValue) {
         EditText edInput2 = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         // Writing the bound calls onTextChanged again, and that nested call stores the now
         // in-range number as the value. For example, with a max of 10, typing 15 leaves the text
         // "10" and the value 10.
         edInput2.setText(new SpannableStringBuilder(String.valueOf(this.ratingView.maxValue)));
         EditText editText = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         EditText edInput3 = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         editText.setSelection(edInput3.getText().length());
         return;
      }
      if (intValue < this.ratingView.minValue) {
         EditText edInput4 = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         // Same path as the maximum case: typing 0 with a minimum of 1 rewrites the text to "1",
         // and the nested call stores 1.
         edInput4.setText(new SpannableStringBuilder(String.valueOf(this.ratingView.minValue)));
         EditText editText2 = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         EditText edInput5 = (EditText) this.ratingView._$_findCachedViewById(R.id.edInput);
         editText2.setSelection(edInput5.getText().length());
         return;
      }
      this.ratingView.value = intValue;
   }
}
