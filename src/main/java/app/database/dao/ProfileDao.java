package app.database.dao;

import app.draft.RecordVideoDraft;

public interface ProfileDao {

    /**
     * Profiles are stored as RecordVideoDraft values, addressed by string id.
     */
    Object loadProfile(String id, s1.p.c<? super RecordVideoDraft> continuation);

    Object insertProfile(RecordVideoDraft profile, s1.p.c<? super s1.m> continuation);

    Object updateProfile(RecordVideoDraft profile, s1.p.c<? super s1.m> continuation);
}
