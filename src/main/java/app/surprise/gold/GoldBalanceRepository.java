package app.surprise.gold;

import android.content.Context;

import app.database.dao.GoldBalanceDao;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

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
		// The balance stream comes from the DAO and is passed through D0 before it is returned.
		return s1.w.v.a.q.m.b1.a_2.D0(this.goldBalanceDao.observeBalance());
	}
}
