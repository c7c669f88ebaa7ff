package app.database.dao;

import app.catalog.remote.model.GoldBalance;

public interface GoldBalanceDao {

    /**
     * setBalance takes a bare integer; update and upsert take a whole GoldBalance.
     */
    Object setBalance(int balance, s1.p.c<? super s1.m> continuation);

    Object getBalance(s1.p.c<? super Integer> continuation);

    t1.a.i2.c<Integer> observeBalance();

    Object updateBalance(GoldBalance balance, s1.p.c<? super s1.m> continuation);

    Object upsertBalance(GoldBalance balance, s1.p.c<? super s1.m> continuation);
}
