package com.quaralio.consumer.database

import androidx.room.RoomDatabase
import app.database.dao.CommentsDao
import app.database.dao.DraftDao
import app.database.dao.GoldBalanceDao
import app.database.dao.ProfilesDao
import app.database.dao.RecordVideoDraftDao
import app.database.dao.SurpriseDraftDao

/**
 * Every table in this database is reached only through these DAO getters.
 */
abstract class SurpriseDatabase : RoomDatabase() {

    abstract fun surpriseDraftDao(): SurpriseDraftDao

    /**
     * deleteDraft also clears the surprise and record-video drafts for the key.
     */
    abstract fun draftDao(): DraftDao

    abstract fun recordVideoDraftDao(): RecordVideoDraftDao

    abstract fun commentsDao(): CommentsDao

    abstract fun profilesDao(): ProfilesDao

    abstract fun goldBalanceDao(): GoldBalanceDao
}
