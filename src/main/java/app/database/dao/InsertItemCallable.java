package app.database.dao;

import app.draft.Draft;

import java.util.concurrent.Callable;

public class InsertItemCallable implements Callable<Long> {
    public final DraftDaoImpl dao;
    public final Draft item;

    @Override
    public Long call() {
        dao.__db.c();
        try {
            long id = dao.insertAdapter.g(item);
            dao.__db.m();
            return id;
        } finally {
            dao.__db.h();
        }
    }

    public InsertItemCallable(final DraftDaoImpl dao, final Draft item) {
        this.dao = dao;
        this.item = item;
    }
}
