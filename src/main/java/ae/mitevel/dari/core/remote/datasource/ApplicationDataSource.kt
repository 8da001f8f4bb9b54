/*
 * Sends create, checkout, cancel and workflow-step calls for applications to ApplicationService.
 * Each call runs inside getResult from BaseDataSource, which is given the Moshi instance and the
 * token-expiration flow at construction. Each method returns whatever getResult yields for its
 * call. The methods hold no state of their own.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.ApplicationWorkflowKey
import ae.mitevel.dari.core.remote.request.CheckoutApplicationRequest
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.service.ApplicationService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class ApplicationDataSource(
    private val service: ApplicationService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun createApplication(
        request: CreateApplicationRequest,
        useDotNetApi: Boolean,
    ) = getResult {
        // The same request body goes to either endpoint. The flag only chooses which one, and
        // false selects createApplication.
        if (useDotNetApi) service.createApplicationDotNet(request)
        else service.createApplication(request)
    }

    suspend fun checkoutApplication(
        applicationId: Long,
        applicationType: String?,
    ) = getResult {
        // Checkout always uses the dotNet endpoint, whatever the create flag was. A null
        // applicationType is passed into the request unchanged.
        service.dotNetCheckoutApplication(
            CheckoutApplicationRequest(
                applicationId = applicationId,
                applicationType = applicationType
            )
        )
    }

    suspend fun cancelApplication(
        applicationId: Long,
        status: CancelApplicationStatus,
    ) = getResult {
        // The service receives the status's value property, not the enum constant.
        service.cancelApplication(applicationId, status.value)
    }

    suspend fun getApplicationSteps(
        workflowKey: ApplicationWorkflowKey,
        stepKey: String?,
    ) = getResult {
        // The workflow is sent as its key string. A null stepKey is passed to the service
        // unchanged.
        service.getApplicationSteps(workflowKey.key, stepKey)
    }
}
