/*
 * Wraps each UserService call for the user profile, primary contacts, non-UAE-pass password setup,
 * verification emails and company notification counts in getResult from BaseDataSource, so every
 * method returns whatever getResult builds from its call. The moshi instance and token-expiration
 * flow are only passed on to BaseDataSource. Only getUser reads local state, checking the tokens
 * stored through AuthDao before it calls the service.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.dao.AuthDao
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.request.AddUserPrimaryContactRequest
import ae.mitevel.dari.core.remote.request.NonUAEPassRequestBody
import ae.mitevel.dari.core.remote.request.SelectUserPrimaryContactRequest
import ae.mitevel.dari.core.remote.service.UserService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class UserDataSource(
    val apiService: UserService,
    val authDao:AuthDao,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    suspend fun getUser() = getResult{
        // The profile can only be fetched when a refresh token is stored
        if (authDao.getAllAuthTokensSuspend().firstOrNull()?.refreshToken == null) {
            // Throwing here skips the network call when the token table is empty or the first
            // stored token has no refresh token.
            throw NullPointerException()
        }
        apiService.getUser()
    }

    suspend fun updateUser(
        email: String,
        phone: String
    ) = getResult {
        // The profile update sends these two keys as one map, with both values always present.
        val params = mapOf("emailAddress" to email, "mobileNumber" to phone)
        apiService.updateProfile(params)
    }

    suspend fun getUserPrimaryContacts() = getResult{
        // The arguments 0 and 100 are fixed, so every call sends the same values.
        apiService.getUserPrimaryContacts(0, 100)
    }

    suspend fun selectUserPrimaryContact(userPrimaryContactId: Long) = getResult{
        apiService.selectUserPrimaryContact(SelectUserPrimaryContactRequest(userPrimaryContactId))
    }

    suspend fun removeUserPrimaryContact(userPrimaryContactId: Long) = getResult{
        apiService.removeUserPrimaryContact(userPrimaryContactId)
    }

    suspend fun addUserPrimaryContact(primaryContact: PrimaryContact) = getResult{
        // Copies the contact's eid, email, phone and dateOfBirth into the request, in that order.
        apiService.addUserPrimaryContact(AddUserPrimaryContactRequest(primaryContact.eid, primaryContact.email, primaryContact.phone, primaryContact.dateOfBirth))
    }

    suspend fun createNonUaePassword(password: String, email: String) = getResult {
        apiService.createNonUaePassword(NonUAEPassRequestBody(password, email))
    }

    suspend fun verifyCreation(email: String) = getResult {
        apiService.verifyCreation(email)
    }

    suspend fun verifyReset(email: String) = getResult {
        // Unlike verifyCreation, which passes the raw email, the reset call wraps it in a map
        // under the key email.
        val params = mapOf("email" to email)
        apiService.verifyReset(params)
    }

    /**
     * One count request covers all the given ids.
     */
    suspend fun fetchCompaniesNotificationsCount(dariLegalEntityIds: List<Long>) = getResult{
        apiService.fetchCompaniesNotificationsCount(dariLegalEntityIds)
    }

    companion object
}
