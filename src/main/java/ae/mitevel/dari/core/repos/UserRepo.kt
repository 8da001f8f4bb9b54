/*
 * Declares the user repository contract for the profile, login state, password and verification
 * calls, and primary contacts. The profile comes in several sources: local plus network, local
 * only, network only, or a single suspend read of the stored user.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.TasksCountResponse
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface UserRepo {
    fun getUserProfile(): LiveData<Result<User>>
    /**
     * Login state is exposed twice, as LiveData for observers and as a Flow for coroutine
     * collectors.
     */
    fun isLoginLiveData(): LiveData<Boolean>
    fun isLoggedInFlow(): Flow<Boolean>
    fun getUserProfileFromLocal(): LiveData<User>
    fun getUserProfileNetworkOnly(): LiveData<Result<User>>
    /**
     * Returns null when no user is stored locally.
     */
    suspend fun getUserFromLocal(): User?
    suspend fun fetchCompaniesNotificationsCount(ids: List<Long>): Result<TasksCountResponse>
    suspend fun verifyCreation(email: String): Result<Any>
    suspend fun verifyReset(email: String): Result<Any>
    fun createNonUaePassword(password: String, email: String): LiveData<Result<Any>>
    /**
     * Yields Result values over time rather than a single response.
     */
    fun getProfilePrimaryContact(): Flow<Result<List<PrimaryContact>>>
    suspend fun addProfilePrimaryContact(primaryContact: PrimaryContact): Result<PrimaryContact>
    suspend fun removeProfilePrimaryContact(contactId: Long): Result<Any>
    suspend fun selectProfilePrimaryContact(contactId: Long): Result<Any>
}
