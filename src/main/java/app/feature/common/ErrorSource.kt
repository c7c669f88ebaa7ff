package app.feature.common

import androidx.lifecycle.MutableLiveData

interface ErrorSource {
  /**
   * Implementations expose the exceptions they report through the returned object.
   */
  val errors: MutableLiveData<Exception>
}
