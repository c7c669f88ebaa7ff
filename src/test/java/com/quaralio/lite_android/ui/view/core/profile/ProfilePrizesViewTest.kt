/*
 * Checks which prize ProfilePrizesView details, and how the "Nominated by" line is worded. Each
 * case builds a new themed view, feeds it one or more lists through setItems in order, and reads
 * back the selectedName and selectedDescription texts.
 */
package com.quaralio.lite_android.ui.view.core.profile

import android.view.ContextThemeWrapper
import android.widget.TextView
import app.dorvora.map.DorvoRaUserPrizeItem
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The map sheet's prizes view: which prize it details, and by whom it was nominated. */
@RunWith(RobolectricTestRunner::class)
class ProfilePrizesViewTest {

    /**
     * Only the id, the sticker flag, the nominator and the selection flag vary. "Kickoff" comes
     * back in the description.
     */
    private fun item(id: Long, isSticker: Boolean, nominator: String? = "Ava Lindqvist", selected: Boolean = false) =
        DorvoRaUserPrizeItem(id, "Prize $id", nominator, null, "Kickoff", "https://backend.example/media/p$id.png", 60L, isSticker, selected)

    @Test
    fun detailsAPrizeBeforeAStickerKeepsASelectionAndNamesTheTeamWithoutANominator() {
        // Builds a new view each time so that no state carries over from another case.
        fun shown(vararg lists: List<DorvoRaUserPrizeItem>): List<String> {
            val view = ProfilePrizesView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            lists.forEach(view::setItems)
            return listOf(R.id.selectedName, R.id.selectedDescription).map { view.findViewById<TextView>(it).text.toString() }
        }

        // With nothing selected, the non-sticker prize 2 is detailed even though the sticker is
        // listed first.
        assertEquals(listOf("Prize 2", "Nominated by d Ava Lindqvist for Kickoff"),
            shown(listOf(item(1, isSticker = true), item(2, isSticker = false))))
        // A selected item is detailed even if it is a sticker. A null nominator reads as "the
        // team".
        assertEquals(listOf("Prize 1", "Nominated by d the team for Kickoff"),
            shown(listOf(item(1, isSticker = true, nominator = null, selected = true), item(2, isSticker = false))))
        // emptied after a prize whose nominator's avatar was loading: nothing of it stays
        assertEquals(listOf("", ""), shown(listOf(item(2, isSticker = false)), emptyList()))
    }
}
