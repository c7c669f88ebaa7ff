/*
 * Reads all cached surprise boxes from the local store and returns them newest first, using the
 * nested comparator on creation time.
 */
package com.quaralio.lite_android.interactors.manager.surprisebox

import app.domain.repository.ReviewLocalStore
import app.habit.usecase.HabitSubcategoryProvider
import app.surprise.ManagerSurpriseBox

class GetCachedManagerSurpriseBoxesInteractorImpl(
    private val repo: ReviewLocalStore
) : HabitSubcategoryProvider {
    override suspend fun getHabitSubcategories(): List<ManagerSurpriseBox> {
        return repo.getAll().sortedWith(ReverseDateComparator())
    }

    class ReverseDateComparator : Comparator<ManagerSurpriseBox> {
        override fun compare(left: ManagerSurpriseBox, right: ManagerSurpriseBox): Int {
            // Swapping right and left reverses the order. For example, boxes created at 5 and 9
            // give compareValues(9, 5) > 0, so the box at 9 comes first. sortedWith is stable, so
            // equal times keep the store's order.
            return compareValues(right.info.createdAt, left.info.createdAt)
        }
    }
}
