/*
 * Screen state that exposes an observable event carrying lists of winner reactions for the winners
 * feed.
 */
package app.surprise.winners;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;

import app.dialog.confirm.BaseScreen;
import app.ui.livedata.SingleLiveEvent;

import java.util.List;

public final class WinnersFeedViewModel2 extends BaseScreen {

   public final SingleLiveEvent<List<WinnerReaction>> winnerReactions = new SingleLiveEvent<>();
}
