/*
 * A swipe predicate that lets every list item be swiped away.
 */
package com.quaralio.lite_android.ui.view

import app.list.delegates.ListItem

val SwipeToDeleteCallbackAcceptAll: (ListItem) -> Boolean = { true }
