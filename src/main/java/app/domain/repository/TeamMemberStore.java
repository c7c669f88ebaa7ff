package app.domain.repository;

import app.user.other.OtherUserData;

import s1.m;
import s1.p.c;

public interface TeamMemberStore {

    Object saveMember(OtherUserData member, c<? super m> continuation);

    /**
     * Unlike saveMember, this takes no continuation and returns its value directly.
     */
    t1.a.i2.c<OtherUserData> observeMember(long userId);
}
