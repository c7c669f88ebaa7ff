package app.database.dao;

import app.draft.Draft;
import app.draft.DraftWithData;

import java.util.List;

/**
 * Entries are addressed by string key; removeByName is the one call that matches on name instead.
 */
public interface ItemDao {

    Object touchByKey(String key, s1.p.c<? super s1.m> continuation);

    t1.a.i2.c<List<Draft>> observeAll();

    Object removeByKey(String key, s1.p.c<? super s1.m> continuation);

    Object loadPage(int page, s1.p.c<? super List<DraftWithData>> continuation);

    Object loadAll(s1.p.c<? super List<DraftWithData>> continuation);

    Object insertItem(Draft item, s1.p.c<? super s1.m> continuation);

    Object updateItem(Draft item, s1.p.c<? super s1.m> continuation);

    Object existsByKey(String key, s1.p.c<? super Boolean> continuation);

    Object removeByName(String name, s1.p.c<? super s1.m> continuation);

    /**
     * Unlike loadByKey, this returns a stream rather than taking a continuation.
     */
    t1.a.i2.c<DraftWithData> observeByKey(String key);

    Object loadByKey(String key, s1.p.c<? super DraftWithData> continuation);
}
