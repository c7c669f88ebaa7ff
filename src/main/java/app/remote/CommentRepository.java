package app.remote;

import app.surprise.ManagerSurpriseBoxInfo;

import java.util.List;

import s1.m;
import s1.p.c;

public interface CommentRepository {
    Object deleteComment(long id, c<? super m> continuation);

    /**
     * Pages with an optional limit and cursor; items are ManagerSurpriseBoxInfo.
     */
    Object getComments(Integer limit, Long cursor, c<? super List<ManagerSurpriseBoxInfo>> continuation);

    Object updateCount(long id, int count, c<? super m> continuation);
}
