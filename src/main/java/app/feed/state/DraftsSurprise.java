package app.feed.state;

import app.common.adapter.Identifiable;

/**
 * A surprise with an Integer id that may still be a draft.
 */
public interface DraftsSurprise extends Identifiable<Integer> {

  Integer getId();

  boolean isDraft();
}
