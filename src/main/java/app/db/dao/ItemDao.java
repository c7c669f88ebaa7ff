package app.db.dao;

import app.data.dto.RecordVideoDraft;

/**
 * Access to stored RecordVideoDraft values. observeAll is typed with a single RecordVideoDraft, as
 * getLatest is.
 */
public interface ItemDao {
    Object deleteAll(s1.p.c<? super s1.m> continuation);

    Object getLatest(s1.p.c<? super RecordVideoDraft> continuation);

    Object insert(RecordVideoDraft recordVideoDraft, s1.p.c<? super s1.m> continuation);

    t1.a.i2.c<RecordVideoDraft> observeAll();

    Object update(RecordVideoDraft recordVideoDraft, s1.p.c<? super s1.m> continuation);
}
