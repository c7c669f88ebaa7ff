package app.hashtag;

import android.view.View;

import app.common.adapter.ContainerViewHolder;

import s1.s.b.m;

public abstract class MentionViewHolder extends ContainerViewHolder {
    /**
     * The marker is ignored; only the view is passed to the superclass.
     */
    public MentionViewHolder(final View view, final m $constructor_marker) {
        super(view);
    }
}
