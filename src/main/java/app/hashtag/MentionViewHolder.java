/*
 * Abstract ContainerViewHolder base for mention rows. Both constructors only hand the view to the
 * superclass, and the marker argument is ignored.
 */
package app.hashtag;

import android.view.View;

import app.common.adapter.ContainerViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MentionViewHolder extends ContainerViewHolder {
    public MentionViewHolder(final View view, final DefaultConstructorMarker $constructor_marker) {
        super(view);
    }

    public MentionViewHolder(final View view) {
        super(view);
    }
}
