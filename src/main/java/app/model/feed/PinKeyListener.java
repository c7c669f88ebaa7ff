/*
 * Moves focus back one PIN field when delete is pressed in the field at the given index, and
 * places the cursor at the end of that field.
 */
package app.model.feed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.quaralio.lite_android.ui.view.PINView;

public final class PinKeyListener implements View.OnKeyListener {
   public final int index;
   public final PINView pinView;

   public PinKeyListener(int index, PINView pinView) {
      this.index = index;
      this.pinView = pinView;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
      // delete key pressed: move focus back to the previous field
      if (keyCode == KeyEvent.KEYCODE_DEL) {
         if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int index = this.index;
            // The first field has no previous field, so focus stays where it is.
            if (index != 0) {
               EditText[] editTextArr = this.pinView.editTextArray;
               EditText editText = editTextArr[index - 1];
               editText.requestFocus();
               editText.setSelection(editText.length());
            }
         }
      }
      // Returning false leaves the key unconsumed, so the field still handles the delete in its
      // usual way.
      return false;
   }
}
