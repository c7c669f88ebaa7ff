package app.core.client.views

import android.view.View
import app.media.isVisible as shown

/** The view is visible (neither invisible nor gone). */
fun View.isVisible(): Boolean = shown
