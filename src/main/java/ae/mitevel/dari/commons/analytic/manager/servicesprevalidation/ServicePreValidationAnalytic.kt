/*
 * Declares one reporting call for pre-validation errors; all arguments except applicationType and
 * multipleProperties are nullable, and list accepts elements of any type.
 */
package ae.mitevel.dari.commons.analytic.manager.servicesprevalidation

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

interface ServicePreValidationAnalytic {
    fun sendPreValidationError(
        applicationType: ApplicationType,
        list: List<*>?,
        contractId: Long?,
        response: ApplicationValidationResponse?,
        multipleProperties: Boolean
    )
}
