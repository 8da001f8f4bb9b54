/*
 * Sends a new phone number and email as the given application's primary contact.
 */
package ae.mitevel.dari.core.repos.leasing

internal suspend fun updatePrimaryContactRequest(impl: LeasingRepoImpl, applicationId: Long, phoneNumber: String, email: String) = impl.remote.updatePrimaryContact(applicationId, phoneNumber, email)
