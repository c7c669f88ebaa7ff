package app.feed.model

/**
 * A feed entity known by its id: the parent of a feed event, or what an upload returns.
 */
abstract class EntityBase(open val id: Long)
