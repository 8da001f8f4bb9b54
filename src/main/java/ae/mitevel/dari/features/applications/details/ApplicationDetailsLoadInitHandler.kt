/*
 * Observes the initial load request for an application and starts the detailed load after it.
 * While the request reports Loading, the handler sets the view model's state to Loading. Once the
 * request reports any other value, the handler detaches it from the mediator and attaches the
 * details request. The results of that request go to handleApplicationDetailsLoaded.
 */
package ae.mitevel.dari.features.applications.details

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationHistoryStep
import ae.mitevel.dari.core.remote.response.TaskResponseContainer
import ae.mitevel.dari.core.repos.contract.review.PaymentReceiptWrapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import kotlin.jvm.internal.Lambda

class ApplicationDetailsLoadInitHandler(
    private val mediator: MediatorLiveData<ApplicationDetailsEvent>,
    private val loadInitRequest: LiveData<Result<Pair<Pair<TaskResponseContainer, List<ApplicationHistoryStep>>, PaymentReceiptWrapper>>>,
    private val viewModel: ApplicationDetailsViewModel,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Unit {
    val result: Result<Any?>? = p1 as Result<Any?>?
    if (result !is Result.Loading) mediator.removeSource(loadInitRequest)
    if (p1 == Result.Loading) viewModel._state.value = ApplicationDetailsViewState.Loading
    else {
      // Once the initial request has settled, load the full application details
      val model = viewModel
      val data = mediator
      val data1 =
          model.applicationDetailsController.loadApplicationDetails(
              model.applicationWorkflowStep, model.task) as LiveData<Result<Any>>
      // The loaded handler detaches this second source itself once the result settles.
      data.addSource(data1) { model.handleApplicationDetailsLoaded(data, data1, it) }
    }
  }
}
