/*
 * Maps email, Facebook and Google sign-in methods to lowercase string labels.
 */
package com.quaralio.consumer.analytics

enum class AuthMethod(val methodName: String) {
    EMAIL("email"), FACEBOOK("facebook"), GOOGLE("google")
}
