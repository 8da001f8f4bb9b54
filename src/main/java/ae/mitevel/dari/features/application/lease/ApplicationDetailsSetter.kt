/*
 * Stores a received lease registration request on the shared controller as its application
 * details, replacing any earlier value.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest

class ApplicationDetailsSetter(
    private val controller: LeaseController,
) : (LeaseRegistrationRequest) -> Unit {
    override fun invoke(request: LeaseRegistrationRequest) {
        controller.applicationDetails = request
    }
}
