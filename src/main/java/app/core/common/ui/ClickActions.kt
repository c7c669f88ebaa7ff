package app.core.common.ui

import android.view.View

/** Runs [action] on each click of the view. */
fun View.setClickAction(action: () -> Unit) = setOnClickListener { action() }
