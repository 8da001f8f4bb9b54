/*
 * Passes the first ApplicationDetailsEvent from a source LiveData into a MediatorLiveData and then
 * detaches that source. A DownloadPermit event also marks the document as downloading.
 */
package ae.mitevel.dari.features.applications.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ApplicationDetailsLoadDetailsHandler(
    private val data: MediatorLiveData<ApplicationDetailsEvent>,
    private val data1: LiveData<*>,
    private val viewModel: ApplicationDetailsViewModel,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Unit {
    val event: ApplicationDetailsEvent? = p1 as? ApplicationDetailsEvent
    // Values that are not events, including null, are ignored, and the source stays attached for a
    // later value.
    if (event != null) data.removeSource(data1 as LiveData<ApplicationDetailsEvent?>)
    if (event != null) {
      data.value = event
      when (event) {
        is ApplicationDetailsEvent.DownloadPermit -> {
          viewModel._state.value = ApplicationDetailsViewState.DownloadingDocument
        }
        else -> {}
      }
    }
  }
}
