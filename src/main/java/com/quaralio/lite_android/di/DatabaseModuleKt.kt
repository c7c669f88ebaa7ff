/*
 * Registers a Koin module that builds a single Room database, exposes each of its DAOs as a
 * singleton and binds three domain store interfaces to implementations.
 */
package com.quaralio.lite_android.di

import androidx.room.Room
import app.domain.repository.NotificationLocalStore
import app.domain.repository.ReviewLocalStore
import app.domain.repository.TeamMemberStore
import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.database.repo.ManagerSurpriseBoxRepoImpl
import com.quaralio.lite_android.database.repo.NotificationRepoImpl
import com.quaralio.lite_android.database.repo.OtherUserDataRepoImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single {
        // With destructive fallback, a schema version change that has no migration makes Room drop
        // and recreate the tables, losing stored data.
        Room.databaseBuilder(
            androidContext(), LiteDatabase::class.java, "lite_db"
        ).fallbackToDestructiveMigration().build()
    }

    // Koin creates each singleton on first request, and get<LiteDatabase>() reuses the one
    // database instance above.
    single { get<LiteDatabase>().notificationDao() }
    single { get<LiteDatabase>().reviewsDao() }
    single { get<LiteDatabase>().mediaDao() }
    single { get<LiteDatabase>().tagDao() }
    single { get<LiteDatabase>().settingsDao() }
    single { get<LiteDatabase>().memberDao() }
    single { get<LiteDatabase>().habitDao() }
    single { get<LiteDatabase>().teamMemberDao() }
    single { get<LiteDatabase>().progressDao() }
    single { get<LiteDatabase>().teamDao() }
    single { get<LiteDatabase>().challengeDao() }
    single { get<LiteDatabase>().profilesDao() }

    // Callers asking for the interface type get this implementation; get() fills the constructor
    // argument by its declared type.
    single<TeamMemberStore> { OtherUserDataRepoImpl(get()) }
    single<ReviewLocalStore> { ManagerSurpriseBoxRepoImpl(get()) }
    single<NotificationLocalStore> { NotificationRepoImpl(get()) }
}
