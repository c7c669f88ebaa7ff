package core.consumer.common.feature.ui.surprises

import androidx.lifecycle.ViewModel
import core.consumer.common.feature.data.repository.SurpriseListRepository

/**
 * One list of a user's surprises, sent or received, over the repository the UI module picks for
 * that user (the profile screen itself shows both lists through ProfileViewModel).
 */
class SurpriseListViewModel(val repository: SurpriseListRepository) : ViewModel()
