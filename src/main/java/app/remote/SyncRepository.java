package app.remote;

import app.feed.model.CreatedNomination;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * Store of CreatedNomination items with save, delete, listing and a sync pass.
 */
public interface SyncRepository {
    Object deleteItem(CreatedNomination createdNomination, c<? super m> continuation);

    Object getPendingItems(c<? super List<CreatedNomination>> continuation);

    Object saveItem(CreatedNomination createdNomination, c<? super m> continuation);

    Object sync(c<? super m> continuation);
}
