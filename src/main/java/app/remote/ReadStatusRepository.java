package app.remote;

import app.core.main.common.Result2;

import s1.m;
import s1.p.c;

public interface ReadStatusRepository {
    /**
     * The outcome comes back wrapped in Result2, and lastReadId is passed as given.
     */
    Object updateStatus(long id, long lastReadId, c<? super Result2<m>> continuation);
}
