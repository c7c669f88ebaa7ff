/*
 * Callback that receives a list of TreasureChestStreak objects.
 */
package app.treasure.items.callback;

import com.quaralio.consumer.io.response.TreasureChestStreak;

import java.util.List;

public interface StreaksListener
{
    public abstract void onStreaksLoaded(List<TreasureChestStreak> list);
}
