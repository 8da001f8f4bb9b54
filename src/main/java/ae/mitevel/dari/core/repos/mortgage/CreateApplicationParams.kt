/*
 * Optional property and contract IDs, both defaulting to null, used to create an application
 * through ApplicationRepo.
 */
package ae.mitevel.dari.core.repos.mortgage

import ae.mitevel.dari.core.repos.application.ApplicationRepo

data class CreateApplicationParams(
    val propertyId: Long? = null,
    val contractId: Long? = null
) : ApplicationRepo.CreateApplicationParams
