/*
 * Handles the result of submitting the application fields. Any final result is reported to
 * checkout analytics and detaches the submit source. Success routes either to payment or to a
 * success screen, while error and loading only update the view state.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result as DomainResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class SubmitResultHandler(
    private val viewModel: CreateApplicationViewModel,
    private val submitFieldsData: LiveData<*>,
    private val result: MediatorLiveData<Any>,
) : (DomainResult<Any?>) -> Unit {

    /**
     * The parameter shadows the result property, so the mediator is reached through this or
     * this@SubmitResultHandler.
     */
    override fun invoke(result: DomainResult<Any?>) {
        if (result !is DomainResult.Loading) {
            viewModel.checkoutApplicationAnalytics(result)
            this.result.removeSource(submitFieldsData)
        }
        when (result) {
            is DomainResult.Success -> {
                with(viewModel) {
                    // Success step data is derived from the fields of every step, flattened into
                    // one list.
                    val success = applicationController.getSuccessStepData(
                        fieldsPerStep.values.flatten(),

                        )
                    // Both navigation targets go out through the mediator's value rather than the
                    // event stream, and both carry the repository's applicationId.
                    if (success.isPayment) {
                        this@SubmitResultHandler.result.value = CreateApplicationEvent.GoToPayment(
                            applicationId = applicationRepo.applicationId,
                            applicationType = applicationController.applicationType
                        )

                    } else {
                        this@SubmitResultHandler.result.value = CreateApplicationEvent.GoToSuccessScreen(
                            applicationId = applicationRepo.applicationId,
                            applicationNumber = applicationRepo.applicationNumber.orEmpty(),
                            title = success.title,
                            desc = success.description,
                            cta = success.cta,
                            hint = success.hint,
                            summaryFields = success.summeryFields,
                            isEdit = success.isEdit,
                            applicationType = applicationController.applicationType
                        )
                    }
                }

            }

            is DomainResult.Error -> viewModel._state.value =
                CreateApplicationViewState.SubmittingFieldsError(result)

            // Loading is matched by equality as a value, not by type.
            DomainResult.Loading -> viewModel._state.value = CreateApplicationViewState.SubmittingFields
        }
    }
}
