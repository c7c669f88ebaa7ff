package app.db.dao;

import com.quaralio.lite_android.database.entity.Profile;

/**
 * Profile access keyed by userId, for both the one-time read and observation.
 */
public interface ProfileDao {
  Object upsertProfile(Profile profile, s1.p.c<? super s1.m> continuation);

  Object updateProfile(Profile profile, s1.p.c<? super s1.m> continuation);

  Object getProfile(long userId, s1.p.c<? super Profile> continuation);

  t1.a.i2.c<Profile> observeProfile(long userId);
}
