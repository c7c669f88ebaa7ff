package app.model.feed

import android.content.Context
import app.list.delegates.ListItem

/**
 * Swiping a row to the left deletes it: the rows whose item the predicate accepts can be swiped,
 * the others stay put. The subclass does the deleting in onSwiped. The name the task list calls
 * [SwipeToDeleteCallback] by.
 */
abstract class SwipeDeleteCallback(context: Context, predicate: (ListItem) -> Boolean) :
    SwipeToDeleteCallback(context, swipeEnabledCondition = predicate)
