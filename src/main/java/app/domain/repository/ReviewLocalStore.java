package app.domain.repository;

import app.surprise.ManagerSurpriseBox;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * Holds ManagerSurpriseBox lists. Each call completes through its continuation argument.
 */
public interface ReviewLocalStore {
    Object clear(c<? super m> continuation);

    Object getAll(c<? super List<ManagerSurpriseBox>> continuation);

    Object saveAll(List<ManagerSurpriseBox> list, c<? super m> continuation);
}
