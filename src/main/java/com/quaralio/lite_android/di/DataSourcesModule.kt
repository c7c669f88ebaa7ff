/*
 * Registers the app's repository interfaces as Koin singletons, each built on first request and
 * then shared. Five come from external definition objects whose result is cast to the interface;
 * the other five wrap an API or DAO fetched with get(), so modules binding those must also be
 * loaded. The file annotations merge these top-level values into one ModulesKt facade with the
 * other di files.
 */
@file:JvmName("ModulesKt")
@file:JvmMultifileClass

package com.quaralio.lite_android.di

import app.db.dao.PostAttachmentDao
import app.db.dao.ReviewDao
import app.network.api.PrizeApi
import app.network.api.ReactionApi
import app.network.api.ReviewApi
import app.network.api.TrialFlowApi
import app.remote.ApprovalRepository
import app.remote.AuthRepository
import app.remote.DocumentRepository
import app.remote.FeedRepository
import app.remote.HabitRepository
import app.remote.PrizeRepository
import app.remote.ProfileRepository
import app.remote.ReadStatusRepository
import app.remote.TaskRepository
import app.remote.WinnerRepository
import com.quaralio.lite_android.data_source.FeedPrizeReviewDataSourceImpl
import com.quaralio.lite_android.data_source.PostAttachmentsCacheDataSourceImpl
import com.quaralio.lite_android.data_source.ReviewsDataSourceImpl
import com.quaralio.lite_android.data_source.WinnersFeedDataSourceImpl
import org.koin.dsl.module

val dataSources = module {
    single<AuthRepository> {
        // Passes the definition scope and lookup parameters; since this is a single, only the
        // first lookup's parameters matter, and a wrong returned type throws ClassCastException
        // then.
        AuthRepositoryDefinition.instance(this, it) as AuthRepository
    }

    single<FeedRepository> {
        FeedRepositoryDefinition.instance(this, it) as FeedRepository
    }

    single<ProfileRepository> {
        ProfileRepositoryDefinition.instance(this, it) as ProfileRepository
    }

    single<HabitRepository> {
        HabitRepositoryDefinition.instance(this, it) as HabitRepository
    }

    single<ApprovalRepository> {
        // Resolution throws if no PostAttachmentDao is bound in the loaded modules.
        PostAttachmentsCacheDataSourceImpl(get<PostAttachmentDao>())
    }

    single<WinnerRepository> {
        WinnersFeedDataSourceImpl(get<ReactionApi>())
    }

    single<TaskRepository> {
        ReviewsDataSourceImpl(get<ReviewApi>(), get<ReviewDao>())
    }

    single<DocumentRepository> {
        app.remote.ApiDataSource(get<TrialFlowApi>())
    }

    single<PrizeRepository> {
        FeedPrizeReviewDataSourceImpl(get<PrizeApi>())
    }

    single<ReadStatusRepository> {
        ReadStatusRepositoryDefinition.instance(this, it) as ReadStatusRepository
    }
}
