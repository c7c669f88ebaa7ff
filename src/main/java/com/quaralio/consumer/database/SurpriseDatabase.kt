/*
 * Abstract Room database exposing six DAO accessors for a generated implementation to fill in.
 */
package com.quaralio.consumer.database

import androidx.room.RoomDatabase
import app.database.dao.CommentDao
import app.database.dao.DraftSessionDao
import app.database.dao.GoldBalanceDao
import app.database.dao.ItemDao
import app.database.dao.ProfileDao
import app.database.dao.UserDao

abstract class SurpriseDatabase : RoomDatabase() {

    /**
     * Each accessor's return type, not its name, decides which DAO the caller receives:
     * surpriseDraftDao, for example, yields a DraftSessionDao.
     */
    abstract fun surpriseDraftDao(): DraftSessionDao

    abstract fun draftDao(): ItemDao

    abstract fun recordVideoDraftDao(): ProfileDao

    abstract fun commentsDao(): CommentDao

    abstract fun profilesDao(): UserDao

    abstract fun goldBalanceDao(): GoldBalanceDao
}
