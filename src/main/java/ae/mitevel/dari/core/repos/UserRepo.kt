package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.Flow

interface UserRepo {
    fun getUserProfile(): CoroutineLiveData<Resource<ProfileResponse>>
    fun getUserProfileNetworkOnly(): CoroutineLiveData<Resource<ProfileResponse>>

    /**
     * Can emit null as well as a user, so observers must handle the no-user case.
     */
    fun getUserProfileFromLocal(): MediatorLiveData<User?>

    suspend fun getUserFromLocal(): User?
    fun isLoggedInFlow(): Flow<Boolean>
    fun isLoginLiveData(): LiveData<Boolean>

    fun createNonUaePassword(
        email: String,
        password: String,
    ): CoroutineLiveData<Resource<Int>>

    suspend fun verifyCreation(code: String): Resource<String>

    suspend fun verifyReset(code: String): Resource<String>
    suspend fun fetchCompaniesNotificationsCount(companies: List<Long>): Resource<List<CompanyNotificationCount>>

    fun getProfilePrimaryContact(): Flow<PrimaryContact?>
    /**
     * Each primary-contact change returns the updated profile, so callers can refresh from the
     * result.
     */
    suspend fun selectProfilePrimaryContact(id: Long): Resource<ProfileResponse>
    suspend fun removeProfilePrimaryContact(id: Long): Resource<ProfileResponse>
    suspend fun addProfilePrimaryContact(contact: PrimaryContact): Resource<ProfileResponse>
}
