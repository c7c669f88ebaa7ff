package app.db.dao;

import app.data.dto.PostAttachmentEntity;

import java.util.List;

/**
 * Access to post attachment rows. Every method takes a continuation and returns Object.
 */
public interface PostAttachmentDao {
    Object insert(PostAttachmentEntity postAttachmentEntity, s1.p.c<? super s1.m> continuation);

    Object deleteAll(s1.p.c<? super s1.m> continuation);

    Object getAll(s1.p.c<? super List<PostAttachmentEntity>> continuation);
}
