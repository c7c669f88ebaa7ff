/*
 * Screen state that wraps a LiveData of one winner reaction, supplied by its creator and exposed
 * as is for observers.
 */
package app.surprise.winners.item;

import androidx.lifecycle.LiveData;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import app.dialog.confirm.BaseScreen;

public final class WinnerReactionHolder extends BaseScreen {

   public final LiveData<WinnerReaction> reaction;

   public WinnerReactionHolder(LiveData<WinnerReaction> liveData) {
      this.reaction = liveData;
   }
}
