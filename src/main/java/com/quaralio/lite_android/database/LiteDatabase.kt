/*
 * Defines the database type from which callers get each data-access object. Every accessor is
 * abstract, so a concrete subclass must supply the DAO implementations. Two of the DAO types come
 * from this module's own dao package and the rest from app.db.dao.
 */
package com.quaralio.lite_android.database

import androidx.room.RoomDatabase
import app.db.dao.CreatedNominationDao
import app.db.dao.CreatedPostDao
import app.db.dao.CreatedReactionDao
import app.db.dao.EntityDao
import app.db.dao.ItemDao
import com.quaralio.lite_android.database.dao.HabitDao
import app.db.dao.NotificationDao
import app.db.dao.PostAttachmentDao
import app.db.dao.ProfileDao
import app.db.dao.ReviewDao
import app.db.dao.ShownNominationDao
import app.db.dao.SurpriseBoxDao
import com.quaralio.lite_android.database.dao.TeamMemberDao

abstract class LiteDatabase : RoomDatabase() {
    /**
     * The return type, not the accessor's name, decides which DAO a call yields; for example,
     * tagDao gives a ShownNominationDao.
     */
    abstract fun tagDao(): ShownNominationDao
    abstract fun settingsDao(): CreatedNominationDao
    abstract fun recordVideoDraftDao(): ItemDao
    abstract fun progressDao(): EntityDao
    abstract fun habitDao(): HabitDao
    abstract fun reviewsDao(): ReviewDao
    abstract fun profilesDao(): ProfileDao
    abstract fun notificationDao(): CreatedPostDao
    abstract fun challengeDao(): NotificationDao
    abstract fun teamDao(): SurpriseBoxDao
    abstract fun teamMemberDao(): TeamMemberDao
    abstract fun mediaDao(): CreatedReactionDao
    abstract fun memberDao(): PostAttachmentDao

}
