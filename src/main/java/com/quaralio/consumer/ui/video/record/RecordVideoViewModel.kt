/*
 * Holds the state of a video recording screen for one draft id and hands the saving work to the
 * interactor. The draft is read from the interactor's flow as LiveData, and a device video
 * thumbnail is posted from a background query. Each action runs in its own coroutine in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.quaralio.consumer.ui.video.record

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.loadVideoThumbnail
import app.video.clip.VideoClip
import com.quaralio.consumer.base.ActionLiveData
import com.quaralio.consumer.io.model.ShareType
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RecordVideoViewModel(
	val draftId: String,
	private val interactor: RecordVideoInteractor
) : ViewModel() {
	/**
	 * Lazy, so the flow is built on first access. asLiveData collects only while an observer is
	 * active, so value stays null until then.
	 */
	val draftLiveData by lazy {
		interactor.observeDraft().flowOn(Dispatchers.Default).asLiveData()
	}
	
	val actionLiveData = ActionLiveData()
	
	val thumbnailLiveData = MutableLiveData<Bitmap>()
	
	// Shows a 150x150 thumbnail of the most recently taken video on the device
	fun loadThumbnailOfFirstVideo(context: Context) {
		// Runs on Dispatchers.Default for the blocking query and decode, so it publishes with
		// postValue. Any exception leaves the thumbnail unchanged.
		viewModelScope.launch(Dispatchers.Default) {
			try {
				val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
				val projection = arrayOf(MediaStore.Video.Media._ID)
				val sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC"
				val cursor = context.contentResolver.query(uri, projection, null, null, sortOrder)
				if (cursor != null) cursor.use {
					if (cursor.count > 0 && cursor.moveToFirst()) {
						val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
						val contentResolver = context.contentResolver
						val thumbnail = loadVideoThumbnail(contentResolver, id)
						// Forces 150x150 without keeping the aspect ratio, and with filtering off.
						val scaled = Bitmap.createScaledBitmap(thumbnail, 150, 150, false)
						
						thumbnailLiveData.postValue(scaled)
					}
				}
			} catch (e: Exception) {
			}
		}
	}
	
	fun initDraft(draftSoundId: String?, soundItem: SoundItem?) {
		viewModelScope.launch {
			// Runs before the null check, so the draft id is set even when no new draft is
			// created.
			interactor.setDraftId(draftId)
			
			// Only create a draft when none exists yet for this id
			if (draftLiveData.value == null) {
				interactor.createNewDraft(draftId, draftSoundId, soundItem)
			}
		}
	}
	
	/**
	 * video process
	 */
	fun processVideo(
		videoList: List<VideoClip>,
		maxRecordTime: Long,
		isPublic: Boolean,
		onSaved: () -> Unit,
		onFailed: () -> Unit
	) {
		viewModelScope.launch {
			val mediaEffects = videoList.map { it.videoEffectItem }.toList()
			// Effects are saved before merging, so they stay stored even when the merge fails.
			interactor.saveVideoEffects(mediaEffects)
			
			val outputFileName = interactor.mergeVideoClips(videoList)
			// A null file name counts as failure, and then the record time and visibility options
			// are not saved.
			if (outputFileName == null) {
				onFailed.invoke()
				return@launch
			}
			
			interactor.saveVideoOptions(maxRecordTime, isPublic)
			onSaved.invoke()
		}
	}
	
	fun saveUploadedVideo(videoPath: String) {
		viewModelScope.launch {
			actionLiveData.from {
				interactor.saveUploadedVideo(videoPath, ShareType.ALL)
			}
		}
	}
	
	fun updateRecordTime(recordTime: Long) {
		viewModelScope.launch {
			interactor.applyMaxRecordTime(recordTime)
		}
	}
}
