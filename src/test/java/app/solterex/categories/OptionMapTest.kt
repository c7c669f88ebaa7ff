/*
 * Checks OptionMap's preview address and selection. The option's value replaces its part in the
 * current choices. A nose preview uses the head view with rotation 1, and an outfit preview uses
 * the body view with rotation 0. The map passed in stays unchanged.
 */
package app.solterex.categories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An avatar option's preview: the option applied over the current choices, in the pose and turn its part needs. */
@RunWith(RobolectricTestRunner::class)
class OptionMapTest {
    private val current = linkedMapOf("eye" to 1, "nose" to 2, "outfit" to 5)

    @Test
    fun aNosePreviewTurnsTheHeadAndABodyPartShowsTheBody() {
        val nose = OptionMap(3, "nose", current)
        val outfit = OptionMap(5, "outfit", current)

        assertEquals("https://preview.solterex.com/avatar-builder-v3/preview/head?eye=1&nose=3&outfit=5&rotation=1", nose.resolvePath())
        assertEquals("https://preview.solterex.com/avatar-builder-v3/preview/body?eye=1&nose=2&outfit=5&rotation=0", outfit.resolvePath())
        assertFalse(nose.isSelected())
        assertTrue(outfit.isSelected())
        assertEquals(2, current["nose"])
    }
}
