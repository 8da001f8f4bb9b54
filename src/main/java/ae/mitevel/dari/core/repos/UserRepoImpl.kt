/*
 * Implements UserRepo by combining the remote UserDataSource with the Room database's user DAO.
 * The profile and primary-contact reads pass resultFlow three things: a DAO stream, a remote call
 * and a save step. The save step writes server data into Room, and readers observe it through the
 * local stream. Both profile paths store server data through saveUserResponseToLocal. Removing or
 * selecting a contact changes local rows only when the remote call returns Result.Success.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.mappers.toPrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.UserDataSource
import ae.mitevel.dari.core.remote.response.TasksCountResponse
import ae.mitevel.dari.core.remote.response.UserResponse
import ae.mitevel.dari.core.utils.filterNotNull
import ae.mitevel.dari.core.utils.networkOnlyFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultFlow
import ae.mitevel.dari.core.utils.toLiveData
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

class UserRepoImpl @Inject constructor(private val remote: UserDataSource, private val db: DariDatabase) : UserRepo {

    private val userDao = db.userDao()

    /**
     * The DAO stream drops null rows, so nothing local is emitted while no user is stored.
     * debounce(250) keeps only the last of any updates that arrive within 250 ms of each other.
     */
    override fun getUserProfile(): LiveData<Result<User>> = resultFlow(
        { userDao.getUserFlow().filterNotNull() },
        { remote.getUser() },
        {
            saveUserResponseToLocal(it)
        }
    ).debounce(250).toLiveData()

    // Replaces the stored user and its companies, documents and professional info in one transaction
    private suspend fun saveUserResponseToLocal(it: UserResponse) {
        db.withTransaction {
            // Clearing every user table first leaves exactly one user and no child rows from an
            // earlier response. Inside withTransaction, a throw from any insert rolls all of this
            // back and keeps the old rows.
            userDao.deleteAllUser()
            userDao.deleteAllCompanies()
            userDao.deleteAllUserDocuments()
            userDao.deleteAllUserProfessionals()
            // The row id returned here becomes the userId on every company, document and
            // professional row inserted below.
            val userId = userDao.insertUser(it.toLocal())
            // A null list leaves its table empty, because that table was already cleared above.
            it.companyUserSubTypes?.let {
                userDao.insertCompanies(it.map { companyUserSubType ->
                    companyUserSubType.toLocal(userId)
                })
            }
            it.userDocuments?.let {
                userDao.insertDocuments(it.map { userDocument ->
                    userDocument.run {
                        // A null documentID is stored as 0.
                        ae.mitevel.dari.core.local.entity.user.UserDocuments(
                            id = documentID ?: 0,
                            userId = userId,
                            documentName = documentName,
                            documentType = documentType,
                            documentTypeID = documentTypeID
                        )
                    }
                })
            }
            it.professionalInfo?.let {
                userDao.insertProfessionalInfo(it.map { professionalInfo ->
                    professionalInfo.run {
                        ae.mitevel.dari.core.local.entity.user.UserProfessionals(
                            userId = userId,
                            professionE = professionE,
                            professionA = professionA,
                            licenseEndDate = licenseEndDate,
                            companyNameE = companyNameE,
                            companyNameA = companyNameA,
                            companyEmail = companyEmail,
                            companyNumber = companyNumber
                        )
                    }
                })
            }
        }
    }

    override fun isLoginLiveData(): LiveData<Boolean> {
        return userDao.isLoginLiveData()
    }

    override fun isLoggedInFlow(): Flow<Boolean> {
        return userDao.isLoggedInFlow()
    }

    override fun getUserProfileFromLocal(): LiveData<User> {
        return userDao.getUserLiveData().filterNotNull()
    }

    override fun getUserProfileNetworkOnly(): LiveData<Result<User>> = networkOnlyFlow(
        { remote.getUser() },
        {
            saveUserResponseToLocal(it)
            // Reads back the user this lambda has just saved, so callers get the stored User
            // rather than the raw response. The !! throws if no user row exists.
            userDao.getUser()!!
        }
    ).toLiveData()

    override suspend fun getUserFromLocal(): User? = userDao.getUser()

    override suspend fun fetchCompaniesNotificationsCount(ids: List<Long>): Result<TasksCountResponse> =
        networkOnlySuspend({
            remote.fetchCompaniesNotificationsCount(ids)
        }) {
            // The !! throws inside the mapper when the response has no result.
            it.result!!
        }

    /**
     * The identity mapper returns the remote payload unchanged.
     */
    override suspend fun verifyCreation(email: String): Result<Any> = networkOnlySuspend(
        { remote.verifyCreation(email) },
        { it }
    )

    override suspend fun verifyReset(email: String): Result<Any> = networkOnlySuspend(
        { remote.verifyReset(email) },
        { it }
    )

    /**
     * Unlike the suspend variants, this returns LiveData for observers.
     */
    override fun createNonUaePassword(password: String, email: String): LiveData<Result<Any>> = networkOnlyLiveData(
        { remote.createNonUaePassword(password, email) },
        { it },
    )

    override fun getProfilePrimaryContact(): Flow<Result<List<PrimaryContact>>> = resultFlow(
        { userDao.getPrimaryContact() },
        { remote.getUserPrimaryContacts() },
        {
            // Deleting before inserting removes contacts that the server no longer returns. A null
            // contacts list leaves the table empty.
            userDao.deleteAllPrimaryContact()
            userDao.insertPrimaryContact(it.contacts?.map { contact -> contact.toPrimaryContact() }.orEmpty())
        }
    ).debounce(250)

    override suspend fun addProfilePrimaryContact(primaryContact: PrimaryContact): Result<PrimaryContact> =
        networkOnlySuspend(
            { remote.addUserPrimaryContact(primaryContact) },
            {
                // Only the newly added contact is inserted, so the local list grows without a
                // refetch. The DAO stream in getProfilePrimaryContact can then pick it up.
                val contact = it.toPrimaryContact()
                userDao.insertPrimaryContact(listOf(contact))
                contact
            }
        )

    override suspend fun removeProfilePrimaryContact(contactId: Long) =
        remote.removeUserPrimaryContact(contactId).also {
            // Returns the remote Result as it is. If the call fails, the local contact stays.
            if (it is Result.Success) userDao.deletePrimaryContactById(contactId)
        }


    override suspend fun selectProfilePrimaryContact(contactId: Long) =
        remote.selectUserPrimaryContact(contactId).also {
            // The selection is copied into the local rows only after the server accepts it, so the
            // UI never shows a selection the server rejected.
            if (it is Result.Success) userDao.selectPrimaryContactById(contactId)
        }
}
