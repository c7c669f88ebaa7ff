package app.remote;

import app.feed.model.PostAttachment;

import java.util.List;

import s1.m;
import s1.p.c;

/**
 * Pending PostAttachment approvals, with submit and sync.
 */
public interface ApprovalRepository {
    Object getPendingApprovals(c<? super List<PostAttachment>> continuation);

    Object submitApproval(PostAttachment postAttachment, c<? super m> continuation);

    Object sync(c<? super m> continuation);
}
