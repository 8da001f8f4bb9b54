/*
 * Builds the app's own network stack for each test against a fresh StubServer: an in-memory Room
 * database, an OkHttp client with the auth header interceptor and token authenticator, and
 * Retrofit with the app's Moshi. The login and user data sources are then called directly. The
 * interceptor and authenticator receive the AuthRepoImpl through lambdas because the repo can only
 * be made after Retrofit, which needs the client first. save writes each token response into the
 * same authDao the repo is built on.
 */
package server

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.authenticator.AuthTokenAuthenticator
import ae.mitevel.dari.core.remote.datasource.AuthDataSource
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.datasource.UserDataSource
import ae.mitevel.dari.core.remote.interceptors.AuthHeaderInterceptor
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.repos.AuthRepoImpl
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/**
 * The app's sign-in and profile data sources against the API stand-in, through the app's OkHttp
 * chain (auth header interceptor, token authenticator) with the token kept in the app's database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiStandInTest {

    private val server = StubServer()
    private val moshi = getMoshiObject()
    /**
     * One flow instance is handed to every data source built in start().
     */
    private val expiry = MutableStateFlow(SingleEvent(-1L))
    private val eid = "emiratesID" to "784-1990-1234567-1"
    private lateinit var database: DariDatabase
    private lateinit var login: LoginDataSource
    private lateinit var users: UserDataSource

    /**
     * Runs before each test, so every test gets a new database, server and client.
     */
    @Before
    fun start() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java).build()
        // lateinit lets the lambdas below capture authRepo before it is assigned; they read it
        // only when a request runs, by which time start() has set it.
        lateinit var authRepo: AuthRepoImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor { authRepo })
            .authenticator(AuthTokenAuthenticator { authRepo })
            .build()
        // The address server.start() returns is the base URL for every Retrofit call.
        val retrofit = Retrofit.Builder().baseUrl(server.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // retrofit.create() takes its service interface from the expected parameter type, so each
        // call builds the interface that constructor needs.
        authRepo = AuthRepoImpl(database.authDao(), AuthDataSource(retrofit.create(), moshi, expiry))
        login = LoginDataSource(retrofit.create(), retrofit.create(), moshi, expiry)
        users = UserDataSource(retrofit.create(), database.authDao(), moshi, expiry)
    }

    @After
    fun stop() {
        // The server is stopped and the database closed after each test, so no token or server
        // state carries into the next.
        server.stop()
        database.close()
    }

    /**
     * Casts to Success; an Error result throws ClassCastException and fails the test.
     */
    private fun <T : Any> Result<T>.ok() = (this as Result.Success).data

    /** As LoginRepoImpl does: the latest token replaces the stored one. */
    private suspend fun save(token: TokenResponse) = database.authDao().run {
        // Clearing first leaves a single token row, so the guest token does not remain once the
        // verified one is saved.
        deleteAllAuthTokensSuspend()
        insertAuthTokenSuspend(AuthToken(
            token.accessToken, token.refreshToken, token.expirationMilli, token.type,
            System.currentTimeMillis(), loginMethod = null,
        ))
    }

    @Test
    fun signInWithEmiratesIdThenAProfileChangeIsReadBack() = runBlocking {
        // Order matters: the guest token is saved before the OTP calls so they run with a stored
        // token, and the verified token then replaces it for the profile calls.
        save(login.loginAsGuest().ok())
        val pin = login.generateOTPMOI(eid, "").ok().pinId
        save(login.verifyOTPMOI(eid, "", pin, "1234").ok())

        // updateUser's result is unwrapped only so an error fails here; the change is checked by
        // reading the profile back.
        users.updateUser("ahmed@new.example", "971500000001").ok()
        val profile = users.getUser().ok()

        // The verified session belongs to user 1001.
        assertEquals(1001L, profile.userId)
        assertEquals("ahmed@new.example", profile.emailAddress)
        assertEquals("971500000001", profile.mobileNumber)
    }

    @Test
    fun aWrongCodeIsRefusedAndAUsedPinEndsTheOtpSession() = runBlocking {
        save(login.loginAsGuest().ok())
        val pin = login.generateOTPMOI(eid, "").ok().pinId

        // A wrong code comes back as Result.Error carrying the server's error code and message,
        // not as an exception.
        val wrongCode = login.verifyOTPMOI(eid, "", pin, "0000") as Result.Error
        assertEquals(838465L, wrongCode.errorCode)
        assertEquals("The code is not valid", wrongCode.errorMessage)

        // The right code then succeeds with the same pin, after which resending on that pin is
        // refused with its own code.
        login.verifyOTPMOI(eid, "", pin, "1234").ok()
        // The code the OTP screen leaves on.
        assertEquals(838466L, (login.resendOTPMOI(pin) as Result.Error).errorCode)
    }
}
