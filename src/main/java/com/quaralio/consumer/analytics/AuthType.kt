/*
 * Lists login, sign-up and invite modes as plain constants with no string labels.
 */
package com.quaralio.consumer.analytics

enum class AuthType {
    LOGIN, SIGN_UP, INVITE
}
