/*
 * Common supertype of mention entries, making each one identifiable by an Integer id.
 */
package app.hashtag;

import app.common.adapter.Identifiable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MentionBase implements Identifiable<Integer> {
    public MentionBase() {
    }

    public MentionBase(final DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
