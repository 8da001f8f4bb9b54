/*
 * Handles sign-in, OTP, user switching and sign-out by calling LoginDataSource and keeping the
 * resulting auth token in the Room database. Flows that end in a token pass three lambdas to
 * resultLiveData: the fresh-token LiveData, the remote request, and saveLoginResponseToLocalDB,
 * which replaces any stored token with one built from the TokenResponse. Flows that only start a
 * server step use networkOnlyLiveData or networkOnlySuspend with a mapper and no save step. Some
 * requests go through helper objects such as VerifyOTPEIDRemoteCall that receive this repository.
 * logOut removes the token and all cached user data in one transaction.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.local.dao.AuthDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.first
import ae.mitevel.dari.core.utils.mediatorLivedata
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend
import ae.mitevel.dari.core.utils.resultLiveData

import androidx.room.withTransaction

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements LoginRepo; remote is internal so the helper call objects created below can reach it
 * through the instance passed to them.
 */
class LoginRepoImpl @Inject constructor(
    internal val remote: LoginDataSource,
    private val database: DariDatabase,
    private val appConfigRepo: AppConfigRepo
) : LoginRepo {
    /**
     * Taken once at construction and shared by every method here.
     */
    private val authDao: AuthDao = database.authDao()

    // First emission of the auth tokens that have not expired yet
    internal fun localeAuthTokenLiveData() =
        // Only a token saved after this call counts: the query gives an empty list until then.
        authDao.getAllFreshAuthTokensLiveData(System.currentTimeMillis()).filter { it.isNotEmpty() }.first()

    /**
     * Replaces whatever token is stored with one built from the response; isBypass and loginMethod
     * default to false and null, so guest, bypass and switch-user tokens carry no login method.
     */
    internal suspend fun saveLoginResponseToLocalDB(
        response: TokenResponse, isBypass: Boolean = false,
        loginMethod: String? = null
    ) {
        // Deleting first means this method leaves exactly one row, the one inserted below, which
        // is what loginWithUAEPass reads back with firstOrNull.
        authDao.deleteAllAuthTokensSuspend()
        Timber.d("UAE_PASS token received")
        // The save time comes from the device clock, next to the expiry taken from the response.
        val authToken = AuthToken(
            response.accessToken, response.refreshToken,
            response.expirationMilli, response.type,
            System.currentTimeMillis(), isBypass, loginMethod
        )

        authDao.insertAuthTokenSuspend(authToken)
    }


    /**
     * Stores the given response as the current token without any login method.
     */
    override suspend fun byPassToken(response: TokenResponse) {
        saveLoginResponseToLocalDB(response)
    }

    override suspend fun getLoginMethod(): LoginMethod {
        // The stored string is the key written by saveLoginResponseToLocalDB, such as uaepass,
        // eid or unifiednumber, and it is mapped back to the enum here.
        return LoginMethod.getLoginMethod(authDao.getLoginMethod())
    }

    /**
     * The guest flag is stored in the token's isBypass field.
     */
    override fun loginAsGuest(isGuest: Boolean) = resultLiveData(
        { localeAuthTokenLiveData() },
        { remote.loginAsGuest() },
        { response -> saveLoginResponseToLocalDB(response, isGuest) }
    )

    /**
     * Emits Loading, then the saved AuthToken for a token answer, or the UAEPassOTP of a 206 OTP
     * challenge (LoginWithUAEPassLiveDataBuilder saves the one and emits the other), or the error.
     */
    override fun loginWithUAEPass(uaePassAuthToken: String): LiveData<Result<Any>> = liveData {
        // Loading is always the first emission, before any network work.
        emit(Result.Loading)
        // The remote call yields a Result, and each of its three cases is handled here.
        when (val response = LoginWithUAEPassRemoteCall(this@LoginRepoImpl, uaePassAuthToken, "")()) {
            is Result.Success -> {
                // The builder gets this liveData scope, so it can save a token or emit an OTP
                // challenge itself.
                LoginWithUAEPassLiveDataBuilder(this@LoginRepoImpl)(response.data, this)
                // For a token answer the stored row is read back and emitted; if no row is found,
                // nothing follows Loading.
                if (response.data is TokenResponse) {
                    authDao.getAllAuthTokensSuspend().firstOrNull()?.let { emit(Result.success(it)) }
                }
            }
            is Result.Error -> emit(response)
            // Loading adds nothing, since Loading was already emitted above.
            Result.Loading -> Unit
        }
    }

    /**
     * The empty lambda maps every answer to Unit, so callers learn only success or failure.
     */
    override suspend fun nonUAEForgotPassword(email: String) = networkOnlySuspend(
        { remote.nonUAEForgotPassword(email) },
        {}
    )

    override suspend fun nonUAELogin(email: String, password: String) = networkOnlySuspend(
        { remote.nonUAELogin(email, password) },
        {}
    )

    /**
     * Same Unit mapping as above, returned as LiveData rather than by suspension.
     */
    override fun nonUAEResendOTP(email: String) = networkOnlyLiveData(
        { remote.nonUAEResendOTP(email) },
        {}
    )

    override suspend fun nonUAEResetPassword(
        password: String,
        confirmPassword: String
    ) = networkOnlySuspend(
        { remote.nonUAEResetPassword(password, confirmPassword) },
        {}
    )

    /**
     * No login method is stored here.
     */
    override fun nonUAEVerifyOTP(otp: String, email: String) = resultLiveData(
        { NonUAEVerifyOTPTokenLiveDataLambda(this).invoke() },
        { NonUAEVerifyOTPRequestLambda(this, otp, email).invoke() },
        { response -> NonUAEVerifyOTPSaveLambda(this).invoke(response) }
    )

    /**
     * The helper object receives this repository and issues the resend request for pinId.
     */
    override fun resendOTPEDI(pinId: String) = networkOnlyLiveData(
        { ResendOTPEDIRequestLambda(this, pinId).invoke() },
        {}
    )

    override fun resendOTPUAEPass(pinId: String) = networkOnlyLiveData(
        { remote.resendOTPUAEPass(pinId) },
        {}
    )

    override fun resendOTPUnifiedNumber(pinId: String) = networkOnlyLiveData(
        { ResendOTPUnifiedNumberRequestLambda(this, pinId).invoke() },
        {}
    )

    /**
     * The answer is turned into the caller's result type by SendOTPEIDMapLambda.
     */
    override fun sendOTPEID(eid: String, mobileNumber: String) = networkOnlyLiveData(
        { SendOTPEIDRequestLambda(this, eid, mobileNumber).invoke() },
        { SendOTPEIDMapLambda().invoke(it) }
    )

    /**
     * The answer is mapped with toOTP before it is returned.
     */
    override fun sendOTPUnifiedNumber(unifiedNumber: String, mobileNumber: String) = networkOnlyLiveData(
        { SendOTPUnifiedNumberRequestLambda(this, unifiedNumber, mobileNumber).invoke() },
        { it.toOTP() }
    )

    /**
     * userId may be null and is passed to the server as is; the new token replaces the current one
     * with no login method.
     */
    override fun switchUser(userId: Long?) = resultLiveData(
        { localeAuthTokenLiveData() },
        { remote.switchUser(userId) },
        { response -> saveLoginResponseToLocalDB(response) }
    )

    /**
     * Verify EID (login)
     */

    override fun verifyOTPEID(eid: String, mobileNumber: String, pinId: String, otp: String) =
        resultLiveData(
            { localeAuthTokenLiveData() },
            { VerifyOTPEIDRemoteCall(this, eid, mobileNumber, pinId, otp)() },
            { response -> saveLoginResponseToLocalDB(response, loginMethod = LoginMethod.EID.key) }
        )


    /**
     * Verify UAEPass (login)
     */
    override fun verifyOTPUAEPass(pinId: String, otp: String) = resultLiveData(
        { localeAuthTokenLiveData() },
        { remote.verifyOTPUAEPass(pinId, otp) },
        { response -> saveLoginResponseToLocalDB(response, loginMethod = LoginMethod.UAE_PASS.key) }
    )

    /**
     * The unified-number key is stored with the token, so a later getLoginMethod returns this
     * method.
     */
    override fun verifyOTPUnifiedNumber(unifiedNumber: String, mobileNumber: String, pinId: String, otp: String) = resultLiveData(
        { localeAuthTokenLiveData() },
        { VerifyOTPUnifiedNumberRemoteCall(this, unifiedNumber, mobileNumber, pinId, otp)() },
        { response -> saveLoginResponseToLocalDB(response, loginMethod = LoginMethod.UNIFIED_NUMBER.key) }
    )

    /**
     * keepLoggedIn false marks the next sign-in as a first-time login.
     */
    override suspend fun logOut(keepLoggedIn: Boolean) {
        // This setting is written before and outside the transaction, so it stays even if the
        // deletes below roll back.
        if (!keepLoggedIn) appConfigRepo.setFirstTimeLoggedIn(true)
        // All deletes commit together or none do, so a failure never leaves the token gone while
        // user data remains, or the reverse.
        database.withTransaction {
            // The token goes first; observers of fresh tokens then see an empty list.
            authDao.deleteAllAuthTokensSuspend()

            val userDao = database.userDao()
            userDao.deleteAllUser()
            userDao.deleteAllCompanies()
            userDao.deleteAllPrimaryContact()

            database.homeLandingDao().deleteAllHomeHeaders()

            database.propertyDao().deleteAllProperties()

            database.serviceDao().deleteAllServices()

            database.brokerDao().deleteAllBrokers()
            database.transactionDao().deleteAllTransactions()
            database.walletDao().deleteAllWallets()
            database.notificationDao().deleteAllNotifications()
            // Page keys are cleared with the cached lists in the same transaction.
            database.pageKeysDao().deleteAll()
            database.tasksDao().deleteAllTasks()
            database.pendingTasksDao().deleteAllPendingTasks()
            database.applicationsDao().deleteAllApplications()
            database.contractDao().deleteAllContracts()
            database.totalCountDao().deleteAll()
            database.poaCustomerDao().deleteAllPOACustomers()
            database.liveChatRestoreIDDao().deleteAllIDs()

        }

    }
}
