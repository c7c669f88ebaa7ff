/*
 * Reads the avatar asset through the top-level parseAsset function and checks what it gives for
 * each gender. parseAsset runs to completion under runBlocking. The main looper is then drained,
 * so any work queued on it is done before owner.value is read.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.quaralio.consumer.ui.profile.solterex.model.SolterexData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The avatar editor starts from the app's asset: each gender's traits, default avatar and outfits. */
@RunWith(RobolectricTestRunner::class)
class SolterexAssetTest {

    @Test
    fun theAssetGivesEachGenderItsTraitsDefaultAndOutfitsAfterTheTraits() {
        val owner = MutableLiveData<SolterexData>()

        runBlocking { parseAsset(RuntimeEnvironment.getApplication(), owner) }
        shadowOf(Looper.getMainLooper()).idle()

        val male = owner.value!!.maleGenderData
        val female = owner.value!!.femaleGenderData
        // The asset codes the male default's gender as 1 and the female default's as 2.
        assertEquals(1, male.default.gender)
        assertEquals(2, female.default.gender)
        // The first trait category is skin_tone, in the face group.
        assertEquals("skin_tone", male.category.first().key)
        assertEquals("face", male.category.first().group)
        // the outfit category comes after every trait category and lists each brand's outfits
        assertEquals("outfit", male.outFit.key)
        assertEquals(male.category.size, male.outFit.order)
        // The two genders have separate outfit values: 101 to 103 for male and 201 to 203 for
        // female.
        assertEquals(listOf(101, 102, 103), male.outFit.options.map { it.value })
        assertEquals(listOf(201, 202, 203), female.outFit.options.map { it.value })
    }
}
