/*
 * Pairs sign-up and login events with fixed display strings.
 */
package com.quaralio.consumer.analytics

enum class AuthEventType(val eventName: String) {
    SIGN_UP("Sign_Up"), LOGIN("Login"),
}
