package app.surprise.gold;

import android.content.Context;

import app.database.dao.GoldBalanceDao;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Implementation of the [GoldBalanceSource] contract backed by the
 * locally-persisted gold balance.
 */
public final class GoldBalanceRepository implements GoldBalanceSource {
	public final GoldBalanceDao goldBalanceDao;

	public GoldBalanceRepository(Context context, GoldBalanceDao goldBalanceDao) {
		// context is null-checked but never stored. Only the DAO is kept.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(goldBalanceDao, "goldBalanceDao");
		this.goldBalanceDao = goldBalanceDao;
	}

	@Override
	public Flow<Integer> getGoldBalance() {
		// The balance stream comes from the DAO; repeated equal values are dropped.
		return FlowKt.distinctUntilChanged(this.goldBalanceDao.observeBalance());
	}
}
