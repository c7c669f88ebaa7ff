/*
 * Builds an ImageWithText in a started activity from an attribute set that holds iwt_text "Goals"
 * and iwt_lines "3". It then finds the inner TextView by id and checks its text and maxLines.
 */
package com.quaralio.lite_android.commonToMainProject.view

import android.app.Activity
import android.widget.TextView
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The layout attributes reach the view through StyleableIds.cardAttrs, each at its index. */
@RunWith(RobolectricTestRunner::class)
class ImageWithTextTest {
    @Test
    fun textAndLinesComeFromTheLayoutAttributes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric takes every attribute value as a string, and "3" is expected to reach
        // maxLines as the integer 3.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.iwt_text, "Goals")
            .addAttribute(R.attr.iwt_lines, "3")
            .build()

        val view = ImageWithText(activity, attrs)

        // The label is looked up inside the custom view, as a child it inflated.
        val label = view.findViewById<TextView>(R.id.viewImageWithText_text)
        assertEquals("Goals", label.text.toString())
        assertEquals(3, label.maxLines)
    }
}
