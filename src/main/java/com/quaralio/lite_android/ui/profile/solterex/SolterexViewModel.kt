/*
 * Drives an editor for a map of string keys to integer values, which is saved to the user's
 * profile together with an uploaded picture. At construction, the init block parses an asset into
 * solterexDataLiveData. That data feeds the per-gender default pair and the lazily built category
 * groups. Each edit through applyChanges replaces the editable map and appends a snapshot to
 * stepHistory, which in turn refreshes stepSummary. setSolterexToProfile saves the current map,
 * downloads its head image, uploads that file and then signals Idle on eventChannel.
 */
package com.quaralio.lite_android.ui.profile.solterex

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.ActionToEditSolterexFragment
import app.profile.data.PictureUploader
import app.profile.data.ProfileRepository
import app.profile.data.ProfileSyncer
import app.profile.data.ProfileUpdater
import app.dialog.confirm.BaseScreen
import app.ui.widgets.StepState
import app.dashboard.DashboardState
import app.profile.solterex.SolterexPlaceholderFragment
import app.profile.solterex2.SolterexUrlBuilder
import app.solterex.categories.CategoryGroup
import app.profile.location.SolterexFileCache
import app.profile.location.EditProfileForm
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexData
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flowOn
import java.io.File

class SolterexViewModel (
    private val getMyProfileInteractor: ProfileRepository,
    private val application: Application,
    private val uploadSolterexPictureInteractor: PictureUploader,
    private val updateProfileUseCase: ProfileUpdater,
    private val unlinkSolterexInteractor: ProfileSyncer
) : BaseViewModel() {
    var eventChannel: Channel<DashboardState>? = null

    private val assetLoader = SolterexPlaceholderFragment()
    override val navigator: BaseScreen get() = assetLoader

    val profileLiveData = getMyProfileInteractor.observeProfile().flowOn(defaultContext).asLiveData()

    val setSolterexAction = ActionLiveData()
    val parseAssetAction = ActionLiveData()

    fun applySolterex(solterex: Solterex){
        navigateUi(
            ActionToEditSolterexFragment(solterex)
        )
    }

    /**
     * The observer recomputes the summary on every new history list, putting the list size in both
     * StepState fields; three recorded steps give StepState(3, 3).
     */
    val stepHistory = MutableLiveData<List<Map<String, Int>>>().apply {
        observeForever {
            stepSummaryLiveData.value = StepState(
                it.size,
                it.size
            )
        }
    }

    val stepSummaryLiveData = MutableLiveData<StepState>()
    val stepSummary: LiveData<StepState> = stepSummaryLiveData

    val solterexDataLiveData = MutableLiveData<SolterexData>()
    /**
     * Each new SolterexData value yields one pair, male default first and female default second.
     */
    val genderPairLiveData: LiveData<Pair<Solterex, Solterex>> = solterexDataLiveData.switchMap { data
        ->
        liveData {
            emit(
                Pair(
                    data.maleGenderData.default,
                    data.femaleGenderData.default
                )
            )
        }
    }
    /**
     * The !! throws if no editable map has been set. The returned File is always the fixed path
     * cacheDir/solterex.png, not a value from the download call.
     */
    suspend fun takeBitMap(): File {
        val editable = editableSolterexLiveData.value!!
        val url = SolterexUrlBuilder.buildUrl(editable, "head", 0)
        SolterexFileCache.INSTANCE.download(application, url)
        return File(
            application.cacheDir.toString() + "/solterex.png"
        )
    }
    private suspend fun addStep(map: Map<String, Int>) {
        coroutineScope {
            // A new list is built and assigned rather than mutating the current one, so observers
            // receive a fresh instance; history [a] plus b becomes [a, b].
            val list = stepHistory.value.orEmpty().toMutableList()
            list.add(map)
            stepHistory.value = list
        }
    }
    fun unlinkSolterex() {
        // hideKeyboard runs only if sync returns without throwing.
        launchCatching {
            unlinkSolterexInteractor.sync()
            hideKeyboard()
        }
    }
    fun initSolterex(map:Map<String, Int>) {
        launchCatching {
            addStep(map)
        }
    }
    fun setSolterexToProfile() {
        launchCatching {
            // The profile is updated first and the picture is built and uploaded afterwards. The
            // profile update is skipped when the editable map is null.
            setSolterexAction.from {

                editableSolterexLiveData.value?.let {
                    updateProfileUseCase.update(
                        EditProfileForm(
                            EditFieldType.SOLTEREX,
                            it,
                            null
                        )
                    )
                }
                val file = takeBitMap()
                uploadSolterexPictureInteractor.upload(file, null)
            }
            // Idle is sent only when a channel has been assigned, and only after the wrapped block
            // has finished.
            eventChannel?.send(DashboardState.DashboardStateIdle.Idle)
        }
    }
    private val _editableSolterexLiveData = MutableLiveData<Map<String, Int>>()
    val editableSolterexLiveData: MutableLiveData<Map<String, Int>> = _editableSolterexLiveData

    /**
     * Inputs are read once, when the LiveData first becomes active. If either the editable map or
     * the data is still null, nothing is emitted.
     */
    val solterexCactegoryLiveData by lazy {
        liveData {
            val editable = _editableSolterexLiveData.value ?: return@liveData
            val solterexData = solterexDataLiveData.value ?: return@liveData

            emit(
                coroutineScope {
                    // A missing "gender" key compares as null, so the female data is chosen.
                    val isMale = editable["gender"] == 1
                    val gender = if (isMale) solterexData.maleGenderData else solterexData.femaleGenderData
                    val categories = gender.category
                    val outFit = gender.outFit
                    // the "done" entry is ordered after every regular category
                    val list = mutableListOf<SolterexCategory>().apply {
                        addAll(categories)
                        add(outFit)
                        add(
                            SolterexCategory(
                                "done",
                                listOf(),
                                "done",
                                categories.size + 1
                            )
                        )
                    }
                    if (list.size > 1) {
                        list.sortBy { it.order }
                    }
                    // groupBy keeps keys in their first-seen order. Because the list is already
                    // sorted, groups appear in the order of their lowest-ordered member.
                    list.groupBy { it.group }
                        .map {
                            CategoryGroup(
                                it.key,
                                it.value
                            )
                        }
                }
            )
        }
    }
    fun applyChanges(key: String, value: Int){
        launchCatching {
            coroutineScope {
                // Nothing happens until the editable map has a value. With {gender=1},
                // applyChanges("hair", 3) publishes {gender=1, hair=3} and records that map as a
                // new step.
                val temp = _editableSolterexLiveData.value?.toMutableMap() ?: return@coroutineScope
                temp[key] = value
                _editableSolterexLiveData.value = temp
                addStep(temp)
            }
        }
    }

    init{
        // This block runs after every property initializer above it, so parsing can only start
        // once all LiveData fields exist. The parsed result lands in solterexDataLiveData.
        launchCatching { parseAssetAction.from { ParseAssetAction(application, solterexDataLiveData).parseAsset() }}
    }
}
