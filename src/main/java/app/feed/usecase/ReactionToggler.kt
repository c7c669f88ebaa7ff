package app.feed.usecase

import app.animation.Result2

/**
 * Toggles a reaction by id and reaction id; the outcome comes wrapped in Result2.
 */
interface ReactionToggler {
    suspend fun toggleReaction(id: Long, reactionId: Long): Result2<Unit>
}
