/*
 * Koin module: one shared EmployeeRepository backed by UserApi, with an EventListSource built anew
 * per injection on top of it.
 */
package com.quaralio.lite_android.di

import app.lite.core.repository.event.EventListSource
import app.remote.EmployeeRepository
import app.network.api.UserApi
import com.quaralio.lite_android.data_source.UsersDataSourceImpl
import com.quaralio.lite_android.interactors.users.GetUsersInteractorImpl
import org.koin.dsl.module

val usersModule = module {
	
	// UserApi must come from another loaded module.
	single<EmployeeRepository> { UsersDataSourceImpl(get<UserApi>()) }
	
	factory<EventListSource> { GetUsersInteractorImpl(get<EmployeeRepository>()) }
	
}
