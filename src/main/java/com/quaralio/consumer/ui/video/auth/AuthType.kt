/*
 * AuthBottomSheet maps LOGIN, SIGN_UP and INVITE to its login, sign-up and invitation fragments.
 */
package com.quaralio.consumer.ui.video.auth

enum class AuthType {
    LOGIN,
    SIGN_UP,
    INVITE
}
