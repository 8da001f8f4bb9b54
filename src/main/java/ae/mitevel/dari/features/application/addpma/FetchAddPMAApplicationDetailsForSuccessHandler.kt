/*
 * Ignores its input and posts a navigation event to the success screen, built from the
 * controller's current state. The user input copied from the success data is turned into review
 * fields with no extra values. The field lists in the second part of that result are flattened
 * into one list, and getSuccessStepData derives the screen's texts and summary from them.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.utils.LiveDataResultLoading
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

import androidx.lifecycle.MutableLiveData

internal class FetchAddPMAApplicationDetailsForSuccessHandler(
    private val controller: AddPMAController,
    private val event: MutableLiveData<CreateApplicationEvent>
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        controller.getSuccessStepData(
            controller.getReviewFields(controller.copySuccessDataToUserInput(), emptyMap()).second.values.flatten()
        ).let {
            // postValue hands the event over for delivery on the main thread, so observers see it
            // after this call returns; a null applicationNumber is sent as an empty string.
            event.postValue(
                CreateApplicationEvent.GoToSuccessScreen(
                    applicationId = controller.pmaRepo.applicationId,
                    applicationNumber = controller.pmaRepo.applicationNumber.orEmpty(),
                    title = it.title,
                    desc = it.description,
                    cta = it.cta,
                    hint = it.hint,
                    summaryFields = it.summeryFields,
                    isEdit = it.isEdit,
                    applicationType = controller.applicationType
                )
            )

            // The chain itself gets a loading marker rather than a success; moving on happens only
            // through the posted event.
            return LiveDataResultLoading
        }
    }
}
