/*
 * Fetches team members through the interactor, publishes them, and sets the loading, empty and
 * refreshing flags before and after the suspending fetch.
 */
package com.quaralio.lite_android.ui.create_post.tag_employees

import app.createpost.tagemployees.EmployeeListViewModel

internal suspend fun EmployeeListViewModel.loadEmployees() {
    isRefreshing.set(false)
    isLoading.set(true)
    isEmpty.set(true)
    employeeList = getEmployeesInteractor.getTeamMembers()
    employees.value = employeeList
    isEmpty.set(false)
    isRefreshing.set(false)
    isLoading.set(false)
}
