package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.IntroPage
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.PendingTasks
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ConfigsDataSource
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource
import ae.mitevel.dari.core.remote.datasource.TaskDataSource
import ae.mitevel.dari.core.remote.datasource.UserDataSource
import ae.mitevel.dari.core.remote.request.TaskServiceRequest
import ae.mitevel.dari.core.remote.response.ForceUpdate
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.UserResponse
import ae.mitevel.dari.core.utils.networkOnlySuspend

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.room.withTransaction

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Repository that joins Room DAOs, a key-value store and several remote data sources. loadConfigs
 * refreshes the local tables and force-update state from the server, while the other methods read
 * stored rows or shared-preference flags.
 */
class AppConfigRepoImpl @Inject constructor(
    private val keyValueDatabase: KeyValueDatabase,
    private val remote: ConfigsDataSource,
    private val userDataSource: UserDataSource,
    private val database: DariDatabase,
    private val tasksRemote: TaskDataSource,
    private val leasingDataSource: LeasingDataSource,
    private val lookUpDataSource: LookUpDataSource,
) : AppConfigRepo {

    /**
     * Each DAO is fetched once from the same database and shared by the LiveData readers and the
     * refresh jobs below.
     */
    private val introPagesDao = database.introPagesDao()
    private val configsDao = database.configsDao()
    private val userDao = database.userDao()
    private val authDao = database.authDao()
    private val pendingTasksDao = database.pendingTasksDao()
    private val occupantRelationshipDao = database.occupantRelationshipDao()

    private val municipalityDao = database.municipalityDao()
    private val districtDao = database.districtDao()
    private val communityDao = database.communityDao()

    /**
     * Returns whatever row the DAO holds, or null when no user has been stored yet, for example
     * before any profile refresh has succeeded.
     */
    override suspend fun getUserFromLocal(): User? {
        return userDao.getUser()
    }

    /**
     * emitSource forwards the DAO's LiveData, so observers see every later change to the table,
     * including the delete-then-insert done by loadConfigs.
     */
    override fun getIntroPagesFromLocal(): LiveData<List<IntroPage>> = liveData(Dispatchers.IO) {
        val data: LiveData<List<IntroPage>> = introPagesDao.loadAllPagesLiveData()
        emitSource(data)
    }

    /**
     * Observers get the first config row's lease amendment charge; an empty table or a null field
     * gives 0.0.
     */
    fun getLeasAmendmentCharges(): LiveData<Double> = liveData(Dispatchers.IO) {
        val data = configsDao.loadConfigsLiveData().map {
            it.firstOrNull()?.leaseAmendmentCharges ?: 0.0
        }
        emitSource(data)
    }

    override suspend fun loadConfigs() {
        // Only the first stored auth token is checked, and only its refresh token decides whether
        // user-specific data is fetched.
        val token = authDao.getAllAuthTokensSuspend().firstOrNull()

        // Without a logged-in user only the public configs are loaded
        if (token?.refreshToken != null) {
            // The helpers are called in list order and each returns a Deferred that awaitAll waits
            // on; an exception from any job propagates out of loadConfigs.
            listOf(
                loadIntroPagesIntoLocalAsync(),
                getForceUpdateAsync(),
                getUserProfileAsync(),
                loadPendingTasksAsync(),
                loadOccupantsRelationshipsAsync(),
                loadLocationLookupAsync(),
            ).awaitAll()
        } else {
            // In the signed-out branch only intro pages and force-update state are refreshed, so
            // stored user, task and lookup rows keep their earlier contents.
            listOf(
                loadIntroPagesIntoLocalAsync(),
                getForceUpdateAsync(),
            ).awaitAll()
        }
    }

    private suspend fun loadIntroPagesIntoLocalAsync(): Deferred<Unit> = coroutineScope {
        async(Dispatchers.IO) {
            // Intro pages are built here from fixed resource-style keys rather than fetched.
            val introPages: List<IntroPage> = listOf(
                IntroPage(
                    "intro_page_1_title",
                    "intro_page_1_desc",
                    "ic_intro_1"
                ),
                IntroPage(
                    "intro_page_2_title",
                    "intro_page_2_desc",
                    "ic_intro_2"
                )
            )
            // Clearing the table before inserting means repeated calls leave exactly these two
            // pages instead of piling up duplicates.
            introPagesDao.deleteAllPages()
            introPagesDao.insertPages(introPages)
        }
    }

    private suspend fun getForceUpdateAsync(): Deferred<Unit> = coroutineScope {
        async(Dispatchers.IO) {
            when (
                val forceUpdate: Result<RemoteResponse<List<ForceUpdate>>> =
                    remote.getForceUpdate()
            ) {
                is Result.Success -> {

                    // Picks the entry whose configName equals "ANDROID-VERSION"; a null result
                    // list or no match falls through to the else branch.
                    val androidForceUpdate =
                        forceUpdate.data.result?.find { forceUpdate -> forceUpdate.configName.contentEquals("ANDROID-VERSION") }
                    if (androidForceUpdate != null) {
                        keyValueDatabase.setForceUpdate(androidForceUpdate.enabled)
                        keyValueDatabase.setMarketAppVersion(androidForceUpdate.configValue)
                    } else {
                        // A missing entry and a failed call both clear the flag and the stored
                        // market version, so an earlier force-update requirement is not kept.
                        keyValueDatabase.setForceUpdate(false)
                        keyValueDatabase.setMarketAppVersion(null)
                    }
                }

                is Result.Error -> {
                    keyValueDatabase.setForceUpdate(false)
                    keyValueDatabase.setMarketAppVersion(null)
                }
                // A Loading result leaves the stored force-update state untouched.
                Result.Loading -> Unit
            }
        }
    }

    private suspend fun getUserProfileAsync(): Deferred<Unit> = coroutineScope {
        async<Unit>(Dispatchers.IO) {
            when (val user: Result<UserResponse> = userDataSource.getUser()) {
                is Result.Success -> {
                    // User and company rows are cleared before inserting, so only the latest
                    // profile remains; on Error the previously stored profile stays.
                    userDao.deleteAllUser()
                    userDao.deleteAllCompanies()
                    // The id returned by insertUser is passed to each company's toLocal, linking
                    // those rows to this user.
                    val userId = userDao.insertUser(
                        user.data.toLocal()
                    )
                    // When the list is null no company rows are written, leaving the company table
                    // empty after the delete above.
                    user.data.companyUserSubTypes?.let {
                        userDao.insertCompanies(
                            it.map { it.toLocal(userId) }
                        )
                    }
                }

                is Result.Error -> Unit
                Result.Loading -> Unit
            }
        }
    }

    private suspend fun loadPendingTasksAsync(): Deferred<Unit> = coroutineScope {
        async(Dispatchers.IO) {
            // The request filters the server's tasks to the pending status.
            val request = TaskServiceRequest(
                taskStatus = ApplicationStepStatus.PENDING.value
            )
            when (val tasks = tasksRemote.getTasks(0, 1, request)) {
                is Result.Success -> {
                    val taskResponse = tasks.data.result
                    val pendingTasks = taskResponse?.tasks
                    // The server's total is copied into every stored row, so a reader can take the
                    // count from any row; a missing total becomes 0.
                    val totalCount = taskResponse?.totalCount ?: 0

                    // Existing rows are replaced on success; a null task list inserts an empty
                    // list, leaving the table empty, while an Error keeps the old rows.
                    pendingTasksDao.deleteAllPendingTasks()
                    pendingTasksDao.insertAll(
                        pendingTasks?.map {
                            PendingTasks(
                                id = it.id,
                                applicationId = it.applicationId,
                                totalCount = totalCount
                            )
                        } ?: emptyList()
                    )
                }

                is Result.Error -> {
                    // Failure in loading count -> Do nothing
                }
                Result.Loading -> Unit
            }
        }
    }

    private suspend fun loadOccupantsRelationshipsAsync(): Deferred<Unit> = coroutineScope {
        async(Dispatchers.IO) {
            val occupantRelationResponse = leasingDataSource.getOccupantRelationsLookup()
            // Only a Success result with a non-null list changes anything; other outcomes are
            // ignored.
            if (occupantRelationResponse is Result.Success) {
                occupantRelationResponse.data.result?.let {
                    // Null Arabic or English names are stored as empty strings so the entity
                    // always receives non-null text.
                    val lookUpList = it.map {
                        OccupantRelationship(
                            id = it.id,
                            nameAr = it.nameAr.orEmpty(),
                            nameEn = it.nameEn.orEmpty()
                        )
                    }
                    // Nothing is deleted first here, so an empty response leaves previously stored
                    // relationships in place.
                    if (lookUpList.isNotEmpty()) {
                        occupantRelationshipDao.insertOccupantRelationships(lookUpList)
                    }
                }
            }
        }
    }

    private suspend fun loadLocationLookupAsync(): Deferred<Unit> = coroutineScope {
        async(Dispatchers.IO) {
            val lookups = lookUpDataSource.getLocationsLookUps()
            if (lookups is Result.Success) {
                // toLocal yields one mixed list that is then split by entity type into the three
                // tables.
                val roomLookUps = lookups.data.toLocal()
                // All three deletes and inserts commit together, so readers never see the location
                // tables partly cleared, and a failure rolls every step back.
                database.withTransaction {
                    val municipalities = roomLookUps.filterIsInstance<Municipality>()
                    val districts = roomLookUps.filterIsInstance<District>()
                    val communities = roomLookUps.filterIsInstance<Community>()

                    municipalityDao.deleteAllMunicipalities()
                    districtDao.deleteAllDistricts()
                    communityDao.deleteAllCommunities()

                    municipalityDao.insertMunicipalities(municipalities)
                    districtDao.insertDistricts(districts)
                    communityDao.insertCommunities(communities)
                }
            }
        }
    }

    override fun isFirstTimeAppOpened(): Boolean {
        // Defaults to true so a fresh install counts as the first open; setFirstTimeAppOpened
        // stores false under the same key.
        return keyValueDatabase.sharedPreferences.getBoolean("first_time", true)
    }

    override fun setFirstTimeAppOpened() {
        val editor: SharedPreferences.Editor = keyValueDatabase.sharedPreferences.edit()
        editor.putBoolean("first_time", false)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read already sees false.
        editor.apply()
    }

    override fun isFirstTimeLoggedIn(): Boolean {
        // Defaults to true until setFirstTimeLoggedIn stores a value under the same key.
        return keyValueDatabase.sharedPreferences.getBoolean("first_time_login", true)
    }

    override fun setFirstTimeLoggedIn(firstTimeLoggedIn: Boolean) {
        val editor: SharedPreferences.Editor = keyValueDatabase.sharedPreferences.edit()
        editor.putBoolean("first_time_login", firstTimeLoggedIn)
        editor.apply()
    }

    override fun isLanguageSelected(): Boolean {
        // Defaults to false; none of the methods here writes this key.
        return keyValueDatabase.sharedPreferences.getBoolean("lang_selected", false)
    }

    override fun isNotificationAnimated(): Boolean {
        // Defaults to true, and setNotificationAnimated below writes the same key.
        return keyValueDatabase.sharedPreferences.getBoolean("NOTIFICATION_ANIMATED", true)
    }

    override fun setNotificationAnimated(notificationAnimated: Boolean) {
        val editor: SharedPreferences.Editor = keyValueDatabase.sharedPreferences.edit()
        editor.putBoolean(
            "NOTIFICATION_ANIMATED",
            notificationAnimated
        )
        editor.apply()
    }

    override suspend fun sendFCMTokenToBE(fcmToken: String, deviceID: String): Result<Any> {
        // The first lambda performs the remote call and the second returns its input unchanged, so
        // the caller gets the data source's result as is.
        return networkOnlySuspend(
            { remote.sendFCMTokenToBE(fcmToken, deviceID) },
            { it }
        )
    }

    companion object
}
