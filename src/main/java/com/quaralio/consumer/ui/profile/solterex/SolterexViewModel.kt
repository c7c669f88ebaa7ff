/*
 * Holds the editing state for a profile customization screen: a parsed asset, an editable field
 * map, and a step history that drives a progress indicator. Each applyChanges call copies the map,
 * writes one field and appends the result to stepsLiveData, whose observer turns the list length
 * into a StepState. solterexCategoryLiveData picks male or female data by the map's "gender" entry
 * and groups the sorted categories. Saving writes the map first, then the avatar if a bitmap is
 * set.
 */
package com.quaralio.consumer.ui.profile.solterex

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.feature.common.DispatcherHolder
import app.solterex.pager.SolterexCategoryGroup
import app.profile.edit.form.EditProfileForm
import app.ui.widgets.StepState
import app.common.runOnMain
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.io.model.User
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.solterex.model.SolterexCategory
import com.quaralio.consumer.ui.profile.solterex.model.SolterexData
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SolterexViewModel(
    private val context: Context,
    private val profileDataSource: ProfileDataSource,
) : ViewModel() {

    val profileLiveData: LiveData<User> by lazy {
        profileDataSource.profileFlow
            .flowOn(DispatcherHolder.defaultDispatcher)
            .asLiveData()
    }

    val saveAction = ActionLiveData()
    val assetAction = ActionLiveData()

    var avatarBitmap: Bitmap? = null

    private val solterexAssetLiveData: MutableLiveData<SolterexData> by lazy {
        MutableLiveData()
    }

    /**
     * Emits a pair of male and female default values again each time a new asset is set.
     */
    val genderDefaultLiveData by lazy {
        solterexAssetLiveData.switchMap {
            liveData {
                emit(
                    Pair(
                        it.maleGenderData.default,
                        it.femaleGenderData.default
                    )
                )
            }
        }
    }

    val stepsLiveData = MutableLiveData<List<Map<String, Int>>>()
    /**
     * Renames the generated getter so it does not clash with getProgressLiveData below.
     */
    @get:JvmName("progressLiveDataLazy")
    private val progressLiveData: MutableLiveData<StepState> by lazy {
        MutableLiveData()
    }

    fun getProgressLiveData(): MutableLiveData<StepState> {
        return progressLiveData
    }

    init {
        // Every recorded step is mirrored into the progress indicator
        stepsLiveData.observeForever {
            // Current and total both equal the step count, so three recorded maps give
            // StepState(3, 3).
            progressLiveData.value = StepState(
                it.size,
                it.size
            )
        }
    }

    val editableSolterexLiveData: MutableLiveData<Map<String, Int>> by lazy {
        MutableLiveData()
    }


    val solterexCategoryLiveData: LiveData<List<SolterexCategoryGroup>> by lazy {
        liveData {
            // Reads the current values once instead of observing them, so both the map and the
            // asset must be set before the first observer attaches, or nothing is emitted.
            val sexProfile = editableSolterexLiveData.value ?: return@liveData
            val solterexAsset = solterexAssetLiveData.value ?: return@liveData
            // Only a value of 1 selects male data; any other value or a missing key selects female
            // data.
            val isMale = sexProfile["gender"] == 1
            emit(takeCategory(isMale, solterexAsset))
        }
    }

    fun setSolterexToProfile() {
        viewModelScope.launch {
            saveAction.from {
                profileDataSource.updateProfile(
                    EditProfileForm(
                        "solterex_data",
                        editableSolterexLiveData.value!!
                    )
                )
                // Copying the var to a local lets the null check smart-cast it.
                val bitmap = avatarBitmap
                if (bitmap != null) {
                    profileDataSource.cropAndUpdateAvatar(
                        bitmap,
                        null
                    )
                }
            }
        }
    }

    fun parseAsset() {
        viewModelScope.launch {
            assetAction.from {
                viewModelScope.parseAsset(context, solterexAssetLiveData)
            }
        }
    }

    fun applyChanges(field: String, value: Int) {
        viewModelScope.launch {
            editableSolterexLiveData.value?.let {
                // A fresh copy keeps earlier step maps unchanged, e.g. {gender=1} with ("hair", 2)
                // yields a new {gender=1, hair=2} while the old map stays in the history.
                val newSolterexMap = it.toMutableMap()
                newSolterexMap[field] = value

                editableSolterexLiveData.value = newSolterexMap

                addStep(newSolterexMap)
            }
        }
    }

    private suspend fun addStep(solterexProfileMap: Map<String, Int>) {
        runOnMain {
            // Building a new list and assigning it notifies observers, which then see the updated
            // size.
            val steps = stepsLiveData.value?.toMutableList() ?: mutableListOf()
            steps.add(solterexProfileMap)
            stepsLiveData.value = steps
        }
    }

    /**
     * Records the starting map as the first step; it does not set editableSolterexLiveData.
     */
    fun init(solterexProfileMap: Map<String, Int>) {
        viewModelScope.launch {
            addStep(solterexProfileMap)
        }
    }

    private suspend fun takeCategory(isMale: Boolean, solterexAsset: SolterexData): List<SolterexCategoryGroup> =
        runOnMain {
            val genderData = if (isMale) {
                solterexAsset.maleGenderData
            } else {
                solterexAsset.femaleGenderData
            }

            val categories = genderData.category
            val outfits = genderData.outFit

            val allCategories = mutableListOf<SolterexCategory>()
            allCategories.addAll(categories)
            allCategories.add(outfits)
            // The closing "done" entry takes order categories.size + 1, so four categories give it
            // order 5.
            allCategories.add(
                SolterexCategory(
                    key = "done",
                    options = emptyList(),
                    group = "done",
                    order = categories.size + 1
                )
            )

            if (allCategories.size > 1) {
                allCategories.sortBy { category -> category.order }
            }

            // groupBy keeps first-seen order, so groups follow the lowest order value in each.
            val groupedCategories = allCategories.groupBy { it.group }

            groupedCategories.entries.map { (key, categories) ->
                SolterexCategoryGroup(
                    key,
                    categories
                )
            }
        }

}
