package app.treasure.items.click;

import com.quaralio.consumer.ui.treasure_chest.Streak;

public interface StreakActionListener
{
    /**
     * Callbacks for claiming or dismissing a single streak.
     */
    public abstract void onStreakClaimed(Streak streak);

    public abstract void onStreakDismissed(Streak streak);
}
