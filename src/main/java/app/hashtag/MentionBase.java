package app.hashtag;

import app.common.adapter.Identifiable;

import s1.s.b.m;

public abstract class MentionBase implements Identifiable<Integer> {
    public MentionBase() {
    }

    /**
     * The marker is ignored; this only calls the no-arg constructor.
     */
    public MentionBase(final m $constructor_marker) {
        this();
    }
}
