/*
 * Sends leaderboard requests from a top winner view to its PageCallback. Kind 0 passes the id of
 * the sender on the winner's feed entry to onScrolled, and kind 1 passes the surprise receiver's
 * id. Kind 0 checks the callback before touching winner, while kind 1 walks winner, surprise and
 * receiver first and checks the callback last. A null winner makes either kind call o.l with
 * "viewWinner" and then reach throw null. Other kinds throw NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.drawing.PageCallback;
import com.quaralio.consumer.ui.melronia.models.LeaderBoardSurprise;
import com.quaralio.consumer.ui.melronia.models.UserData;
import com.quaralio.consumer.ui.melronia.models.Winner;
import com.quaralio.consumer.ui.view.melronia.TopWinnerView;
import s1.s.b.o;

public final class TopWinnerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TopWinnerClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageCallback leaderBoardClickListener = ((TopWinnerView) this.target).getLeaderBoardClickListener();
                if (leaderBoardClickListener != null) {
                    Winner winner = ((TopWinnerView) this.target).winner;
                    // With no callback set, kind 0 has already returned, so a null winner only
                    // throws here when a callback exists.
                    if (winner != null) {
                        leaderBoardClickListener.onScrolled(winner.getFeedInstance().getSender().getId());
                        return;
                    } else {
                        o.l("viewWinner");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                Winner winner2 = ((TopWinnerView) this.target).winner;
                if (winner2 != null) {
                    LeaderBoardSurprise surprise = winner2.getFeedInstance().getSurprise();
                    // A null surprise or a null receiver user ends the click with no callback
                    // call.
                    if (surprise != null) {
                        UserData receiverUser = surprise.getReceiverUser();
                        if (receiverUser != null) {
                            int userId = receiverUser.getId();
                            PageCallback leaderBoardClickListener2 = ((TopWinnerView) this.target).getLeaderBoardClickListener();
                            if (leaderBoardClickListener2 != null) {
                                leaderBoardClickListener2.onScrolled(userId);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only when winner is null, even if no callback is set.
                o.l("viewWinner");
                throw null;
            default:
                throw null;
        }
    }
}
