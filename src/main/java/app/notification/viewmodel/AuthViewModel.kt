package app.notification.viewmodel

/**
 * AuthFragment's view model, the one the dashboard reads from AuthFragment's scope: the
 * notification view model under the name the auth screen and its use-case files give it.
 */
typealias AuthViewModel = NotificationViewModel
