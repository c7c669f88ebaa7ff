/*
 * Defines the two user roles, manager and employee, as an enum.
 */
package com.quaralio.lite_android.interactors.signin

enum class GoogleSignInUserRole {

    MANAGER,

    EMPLOYEE

}
