/*
 * Exposes the gold balance as a coroutine Flow of Integer values.
 */
package app.surprise.gold;

import kotlinx.coroutines.flow.Flow;

public interface GoldBalanceSource {
	Flow<Integer> getGoldBalance();
}
