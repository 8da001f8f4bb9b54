/*
 * Records on the leasing repository whether a lease registration request uses a shared premise
 * number, reading it from a step's remote response.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration

/**
 * Works as a callback that takes any value; the step it checks is fixed when the object is built.
 */
internal class SharedPremiseNumberUpdater(
    private val step: LeaseRegistration.Step,
    private val impl: LeasingRepoImpl,
) : (Any) -> Unit {

    // After the property or premise step, remember whether the premise number is shared.
    override fun invoke(it: Any) {
        // Other steps leave the stored flag untouched.
        if (step == LeaseRegistration.Step.PROPERTY_DETAILS || step == LeaseRegistration.Step.PREMISE_DETAILS) {
            val response = it as? RemoteResponse<*>
            // Input that is not a RemoteResponse, or a null result, stores false.
            val request = response?.result as LeaseRegistrationRequest?

            impl._isSharedPremiseNumber = request?.isSharedPremiseNumber ?: false
        }
    }
}
