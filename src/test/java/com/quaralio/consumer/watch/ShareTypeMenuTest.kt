/*
 * Shows ShareTypeMenuDialog inside a host fragment, with FRIENDS as the maximum share type, and
 * checks which rows appear and which pick reaches the host. The host implements
 * ShareSelectionListener, and the dialog is shown on the host's child fragment manager, so the
 * host is the dialog's parent fragment. After the friends row is clicked and the main looper is
 * idled, the host's picked field must hold FRIENDS.
 */
package com.quaralio.consumer.watch

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.record.ShareSelectionListener
import com.quaralio.R
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.reactions.record.ShareTypeMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Who may see a reaction is picked on the share type sheet, within the surprise's own reach. */
@RunWith(RobolectricTestRunner::class)
class ShareTypeMenuTest {

    /** The record screen's part: it hosts the sheet and takes the pick. */
    class Host : Fragment(), ShareSelectionListener {
        var picked: ShareType? = null
        override fun onShareTypeSelected(type: ShareType) { picked = type }
    }

    @Test
    fun aFriendsSurpriseOffersFriendsAndPrivateAndThePickGoesToTheRecordScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, null).commitNow()
        val sheet = ShareTypeMenuDialog().apply { arguments = bundleOf("max_share_type" to ShareType.FRIENDS) }
        sheet.show(host.childFragmentManager, null)
        // Showing a dialog fragment only queues a transaction, and running it here is what lets
        // requireView succeed.
        host.childFragmentManager.executePendingTransactions()
        val rows = sheet.requireView()

        assertEquals(View.GONE, rows.findViewById<View>(R.id.public_type).visibility)
        assertEquals(View.VISIBLE, rows.findViewById<View>(R.id.private_type).visibility)
        rows.findViewById<View>(R.id.friends).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(ShareType.FRIENDS, host.picked)
    }
}
