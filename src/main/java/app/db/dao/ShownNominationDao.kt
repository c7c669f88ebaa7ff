package app.db.dao

import app.data.dto.ShownNomination

interface ShownNominationDao {
  /**
   * The implementation yields null when no row has this id.
   */
  suspend fun getShownNomination(nominationId: Long): ShownNomination?

  suspend fun insertShownNomination(shownNomination: ShownNomination)
}
