/*
 * Routes three taps on a leaderboard winner view to its PageCallback. Kind 0 passes the feed entry
 * id to onSelected, kind 1 passes the sender's id to onScrolled, and kind 2 passes the surprise
 * receiver's id to onScrolled. The winner comes from WinnerView.winnerOf at click time. Any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ui.drawing.PageCallback;
import com.quaralio.consumer.ui.melronia.models.LeaderBoardSurprise;
import com.quaralio.consumer.ui.melronia.models.UserData;
import com.quaralio.consumer.ui.view.melronia.WinnerView;

public final class WinnerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WinnerClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PageCallback leaderBoardClickListener = ((WinnerView) this.target).getLeaderBoardClickListener();
                if (leaderBoardClickListener != null) {
                    // The callback is checked first, so with no callback set winnerOf is never
                    // called for kinds 0 and 1.
                    leaderBoardClickListener.onSelected(WinnerView.winnerOf((WinnerView) this.target).getFeedInstance().getId());
                    return;
                }
                return;
            case 1:
                PageCallback leaderBoardClickListener2 = ((WinnerView) this.target).getLeaderBoardClickListener();
                if (leaderBoardClickListener2 != null) {
                    leaderBoardClickListener2.onScrolled(WinnerView.winnerOf((WinnerView) this.target).getFeedInstance().getSender().getId());
                    return;
                }
                return;
            case 2:
                // Kind 2 reads the winner and its surprise before checking the callback. It stops
                // with no call when the surprise or its receiver user is null.
                LeaderBoardSurprise surprise = WinnerView.winnerOf((WinnerView) this.target).getFeedInstance().getSurprise();
                if (surprise != null) {
                    UserData receiverUser = surprise.getReceiverUser();
                    if (receiverUser != null) {
                        // The receiver's int id is read before the callback lookup and passed as
                        // is to onScrolled.
                        int userId = receiverUser.getId();
                        PageCallback leaderBoardClickListener3 = ((WinnerView) this.target).getLeaderBoardClickListener();
                        if (leaderBoardClickListener3 != null) {
                            leaderBoardClickListener3.onScrolled(userId);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
