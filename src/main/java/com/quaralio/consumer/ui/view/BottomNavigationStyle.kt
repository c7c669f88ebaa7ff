/*
 * Two colour schemes for the bottom bar: background, text colour and divider visibility.
 */
package com.quaralio.consumer.ui.view

import android.graphics.Color
import android.view.View

enum class BottomNavigationStyle(
    val backgroundColor: Int,
    val textColor: Int,
    val dividerVisibility: Int
) {
    WHITE(Color.WHITE, Color.BLACK, View.VISIBLE),
    DARK(Color.BLACK, Color.WHITE, View.GONE);
}
