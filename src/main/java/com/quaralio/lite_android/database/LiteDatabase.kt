package com.quaralio.lite_android.database

import androidx.room.RoomDatabase
import com.quaralio.lite_android.database.dao.ChallengeDao
import com.quaralio.lite_android.database.dao.HabitDao
import com.quaralio.lite_android.database.dao.MediaDao
import com.quaralio.lite_android.database.dao.MemberDao
import app.db.dao.NotificationDao
import com.quaralio.lite_android.database.dao.ProfilesDao
import com.quaralio.lite_android.database.dao.ProgressDao
import com.quaralio.lite_android.database.dao.RecordVideoDraftDao
import com.quaralio.lite_android.database.dao.ReviewsDao
import com.quaralio.lite_android.database.dao.SettingsDao
import com.quaralio.lite_android.database.dao.TagDao
import com.quaralio.lite_android.database.dao.TeamDao
import com.quaralio.lite_android.database.dao.TeamMemberDao

/**
 * Room generates the implementation of this class and of every abstract accessor below, so
 * instances come from a Room database builder, not a constructor. Each accessor returns a DAO that
 * works on this same database.
 */
abstract class LiteDatabase : RoomDatabase() {
    abstract fun tagDao(): TagDao
    abstract fun settingsDao(): SettingsDao
    abstract fun recordVideoDraftDao(): RecordVideoDraftDao
    abstract fun progressDao(): ProgressDao
    abstract fun habitDao(): HabitDao
    abstract fun reviewsDao(): ReviewsDao
    abstract fun profilesDao(): ProfilesDao
    abstract fun notificationDao(): NotificationDao
    abstract fun challengeDao(): ChallengeDao
    abstract fun teamDao(): TeamDao
    abstract fun teamMemberDao(): TeamMemberDao
    abstract fun mediaDao(): MediaDao
    abstract fun memberDao(): MemberDao

}
