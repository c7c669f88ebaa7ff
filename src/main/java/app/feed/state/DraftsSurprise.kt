package app.feed.state

import app.common.adapter.Identifiable

/**
 * A surprise with an Int id that may still be a draft.
 */
interface DraftsSurprise : Identifiable<Int> {

  override val id: Int

  val isDraft: Boolean
}
