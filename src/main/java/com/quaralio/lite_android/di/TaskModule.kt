/*
 * Koin module that wires task operations: one shared ClientRepository wraps TaskApi, and each task
 * interface below gets a new implementation per injection, all calling through that repository.
 */
package com.quaralio.lite_android.di

import app.tasks2.TaskCreator
import app.tasks2.TaskDeleter
import app.tasks2.TaskDeleterImpl
import app.tasks2.TaskLister
import app.tasks2.TaskReader
import app.tasks2.TaskTag
import app.tasks2.TaskTagImpl
import app.network.api.TaskApi
import app.remote.ClientRepository
import app.remote.ClientRepositoryImpl
import com.quaralio.lite_android.interactors.task.CompleteTaskInteractorImpl
import com.quaralio.lite_android.interactors.task.CreateTaskInteractorImpl
import com.quaralio.lite_android.interactors.task.GetTasksInteractorImpl
import org.koin.dsl.module

val taskModule = module {
	// Declared single, so every task implementation shares one repository; TaskApi must be
	// declared in another loaded module, or resolution fails on first use.
	single<ClientRepository> { ClientRepositoryImpl(get<TaskApi>()) }
	
	factory<TaskLister> { GetTasksInteractorImpl(get<ClientRepository>()) }
	
	factory<TaskCreator> { CreateTaskInteractorImpl(get<ClientRepository>()) }
	
	factory<TaskReader> { CompleteTaskInteractorImpl(get<ClientRepository>()) }
	
	factory<TaskTag> { TaskTagImpl(get<ClientRepository>()) }
	
	factory<TaskDeleter> { TaskDeleterImpl(get<ClientRepository>()) }
}
