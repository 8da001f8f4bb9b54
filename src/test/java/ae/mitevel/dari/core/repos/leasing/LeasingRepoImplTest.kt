/*
 * Runs LeasingRepoImpl.getOccupantRelationsLookup against a StubServer using the app's own auth
 * stack: an AuthHeaderInterceptor and an AuthTokenAuthenticator that both read an AuthRepoImpl
 * assigned after the client is built. The @Before signs in as a guest through LoginDataSource,
 * saves the token in the in-memory database, and builds the repo on a LeasingDataSource and the
 * occupant-relationship DAO. The test looks up the server's current relations, removes the first
 * relation from the store, and looks up again expecting the shorter list.
 */
package ae.mitevel.dari.core.repos.leasing

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.authenticator.AuthTokenAuthenticator
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.AuthDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.datasource.LeasingDataSource
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.interceptors.AuthHeaderInterceptor
import ae.mitevel.dari.core.repos.AppLanguageRepo
import ae.mitevel.dari.core.repos.AuthRepoImpl
import ae.mitevel.dari.core.repos.application.ApplicationRepoImp
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import server.StubServer

/**
 * The lease flow's occupant-relation lookup against the API stand-in: the server's relations are
 * stored and served from the table, and a later answer replaces the stored set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeasingRepoImplTest {

    private val server = StubServer()
    private val moshi = getMoshiObject()
    private val expiry = MutableStateFlow(SingleEvent(-1L))
    private lateinit var database: DariDatabase
    private lateinit var repo: LeasingRepoImpl

    @Before
    fun signInAsGuest() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        database = Room.inMemoryDatabaseBuilder(app, DariDatabase::class.java).allowMainThreadQueries().build()
        // It is declared lateinit before the client so the interceptor and authenticator lambdas
        // can capture it. It is assigned before the first request, the guest login below.
        lateinit var authRepo: AuthRepoImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor { authRepo })
            .authenticator(AuthTokenAuthenticator { authRepo })
            .build()
        val retrofit = Retrofit.Builder().baseUrl(server.start()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        authRepo = AuthRepoImpl(database.authDao(), AuthDataSource(retrofit.create(), moshi, expiry))
        // The cast fails the setup if the guest login does not succeed.
        val token = (LoginDataSource(retrofit.create(), retrofit.create(), moshi, expiry).loginAsGuest() as Result.Success).data
        // The row goes to authDao, the same DAO handed to AuthRepoImpl above, stamped with the
        // current time.
        database.authDao().insertAuthTokenSuspend(AuthToken(
            token.accessToken, token.refreshToken, token.expirationMilli, token.type,
            System.currentTimeMillis(), loginMethod = null,
        ))
        // A fixed language key, so DocumentsDataSource does not depend on device settings.
        val language = object : AppLanguageRepo { override fun getLanguageKey() = "en" }
        val applicationRepo = ApplicationRepoImp(
            ApplicationDataSource(retrofit.create(), moshi, expiry),
            DocumentsDataSource(retrofit.create(), moshi, expiry, language),
            database.applicationsDao(),
            database.pageKeysDao(),
        )
        repo = LeasingRepoImpl(LeasingDataSource(retrofit.create(), moshi, expiry), applicationRepo, database.occupantRelationshipDao())
    }

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /** Observes a fresh lookup until it serves [expected] (or gives up), and returns what it served. */
    private fun lookup(expected: List<OccupantRelationship>): List<OccupantRelationship> {
        // Starts empty, so a lookup that never succeeds returns an empty list.
        var served: List<OccupantRelationship> = emptyList()
        // Only Success values are recorded, so Loading or an Error leaves the last served list in
        // place.
        repo.getOccupantRelationsLookup().observeForever { if (it is Result.Success) served = it.data }
        // Runs up to 100 rounds of 20 ms, about two seconds, idling the main looper each round and
        // returning early once the served list equals expected.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (served == expected) return served
            Thread.sleep(20)
        }
        // On timeout it returns whatever was last served, so the caller's assertEquals shows the
        // mismatch.
        return served
    }

    /**
     * Turns the store's raw maps into OccupantRelationship values in store order, for comparison
     * with what the lookup serves.
     */
    private fun serverRelations() = server.store.occupantRelations.map {
        OccupantRelationship(it["id"] as Long, it["nameA"] as String, it["nameE"] as String)
    }

    @Test
    fun theLookupStoresTheServersRelationsAndALaterAnswerReplacesThem() {
        val first = serverRelations()
        assertEquals(first, lookup(first))

        // Changing the store between lookups makes the second answer differ. The expectation holds
        // only if the first round's stored rows are replaced rather than kept alongside the new
        // ones.
        server.store.occupantRelations.removeAt(0)
        val second = serverRelations()
        assertEquals(second, lookup(second))
    }
}
