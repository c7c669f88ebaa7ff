package app.db.dao;

import app.data.dto.ShownNomination;
import s1.m;
import s1.p.c;

public interface ShownNominationDao {
  /**
   * The implementation yields null when no row has this id.
   */
  Object getShownNomination(long nominationId, c<? super ShownNomination> continuation);

  Object insertShownNomination(ShownNomination shownNomination, c<? super m> continuation);
}
