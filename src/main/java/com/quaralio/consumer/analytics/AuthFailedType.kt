/*
 * Pairs each failed login or sign-up case with a fixed string label.
 */
package com.quaralio.consumer.analytics

enum class AuthFailedType(val failureName: String) {
    LOGIN_FAILED("Login_Failed"), SIGN_UP_FAILED("Registration_Failed"),
}
