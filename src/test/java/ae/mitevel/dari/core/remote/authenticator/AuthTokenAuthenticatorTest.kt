/*
 * Runs a real OkHttp client, built from the auth header interceptor, the connectivity interceptor
 * and AuthTokenAuthenticator, against a JDK HttpServer on a free local port. AuthRepoImpl stores
 * tokens in an in-memory database. The server's token endpoint records each refresh request and
 * answers either with new tokens or with a chosen error status, and the user endpoint accepts only
 * "Bearer fresh". Each test seeds a stale token, makes one call, then checks the headers sent, the
 * number of refreshes, the stored token and the expiry event.
 */
package ae.mitevel.dari.core.remote.authenticator

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.datasource.AuthDataSource
import ae.mitevel.dari.core.remote.interceptors.AuthHeaderInterceptor
import ae.mitevel.dari.core.remote.interceptors.NetworkConnectionInterceptor
import ae.mitevel.dari.core.remote.service.AuthService
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.AuthRepoImpl
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import androidx.room.Room
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's OkHttp chain (auth header and connectivity interceptors, authenticator) and its token
 * store (AuthRepoImpl on the Room schema) against a server on 127.0.0.1 that only accepts the
 * refreshed token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTokenAuthenticatorTest {

    private lateinit var server: HttpServer
    /**
     * The status the token endpoint answers with: 200 returns new tokens, and any other value
     * returns an empty response with that code. A test sets it before calling.
     */
    private var refreshAnswers = 200
    /**
     * For each refresh request, its Authorization header and form body joined by a space;
     * copy-on-write because the server's handler thread appends while the test thread reads.
     */
    private val refreshBodies = CopyOnWriteArrayList<String>()
    /**
     * The Authorization header of each request to the user endpoint, in the order received.
     */
    private val apiAuthHeaders = CopyOnWriteArrayList<String?>()
    /**
     * Starts at -1, so any other value shows that an expiry event was published; the
     * successful-refresh test expects it unchanged.
     */
    private val expiration = MutableStateFlow(SingleEvent(-1L))
    private lateinit var database: DariDatabase

    @Before
    fun start() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // The seeded token has access "stale" and refresh "r1" and is issued now, so the first
        // request goes out with it and only the server's 401 leads to a refresh.
        database.authDao().insertAuthTokenBlocking(
            AuthToken("stale", "r1", 3_600_000, "Bearer", System.currentTimeMillis(), false, null)
        )
        // Port 0 picks a free port, which call reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/authentication-service/oauth/token") { exchange ->
                refreshBodies += exchange.requestHeaders.getFirst("Authorization") + " " +
                    exchange.requestBody.readBytes().decodeToString()
                val body = """{"access_token":"fresh","refresh_token":"r2","expires_in":3600000,"token_type":"Bearer"}"""
                    .toByteArray()
                if (refreshAnswers == 200) {
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                } else {
                    // A length of -1 sends the headers with no body, and the exchange is then
                    // closed.
                    exchange.sendResponseHeaders(refreshAnswers, -1)
                    exchange.close()
                }
            }
            createContext("/owner-service/api/v1/user") { exchange ->
                val auth = exchange.requestHeaders.getFirst("Authorization")
                apiAuthHeaders += auth
                val ok = auth == "Bearer fresh"
                val body = """{"result":"me"}""".toByteArray()
                // Any header other than "Bearer fresh" gets a 401 with no body, which makes OkHttp
                // consult the authenticator.
                exchange.sendResponseHeaders(if (ok) 200 else 401, if (ok) body.size.toLong() else -1)
                if (ok) exchange.responseBody.use { it.write(body) } else exchange.close()
            }
            start()
        }
    }

    @After
    fun stop() {
        server.stop(0)
        database.close()
    }

    /**
     * single throws if the run left zero tokens or more than one stored.
     */
    private fun storedToken() = database.authDao().getAllAuthTokensBlocking().single()

    /**
     * Builds the whole chain for each call. The interceptor and authenticator take lambdas that
     * read the lateinit repo only when a request runs, because the repo is created later and
     * depends on a Retrofit service that uses this same client.
     */
    private fun call(): Int {
        lateinit var repo: AuthRepo
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor { repo })
            .addInterceptor(NetworkConnectionInterceptor(RuntimeEnvironment.getApplication()))
            .authenticator(AuthTokenAuthenticator { repo })
            .build()
        val baseUrl = "http://127.0.0.1:${server.address.port}/"
        val authService = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
            .create(AuthService::class.java)
        repo = AuthRepoImpl(database.authDao(), AuthDataSource(authService, getMoshiObject(), expiration))
        // Returns only the final status code after any retries, and use closes the response.
        return client.newCall(Request.Builder().url(baseUrl + "owner-service/api/v1/user").build())
            .execute().use { it.code }
    }

    @Test
    fun a401RefreshesTheTokenAndRetriesWithIt() {
        val code = call()

        assertEquals(200, code)
        // The first attempt with the stale token gets a 401, and the retry carries the refreshed
        // token.
        assertEquals(listOf("Bearer stale", "Bearer fresh"), apiAuthHeaders)
        assertEquals(1, refreshBodies.size)
        // The refresh sends grant_type=refresh_token together with the stored refresh token r1.
        assertTrue(refreshBodies[0].contains("grant_type=refresh_token"))
        assertTrue(refreshBodies[0].contains("refresh_token=r1"))
        assertEquals("fresh", storedToken().accessToken)
        // A successful refresh publishes no expiry event.
        assertEquals(-1L, expiration.value.data)
    }

    @Test
    fun aRefreshRejectedWith401PublishesTheExpiryAndGivesUp() {
        refreshAnswers = 401

        val code = call()

        assertEquals(401, code)
        // When every refresh is rejected, the call ends with a 401 after three refresh requests,
        // the stored token stays stale, and the expiry event carries the 401 code.
        assertEquals(3, refreshBodies.size)
        assertEquals("stale", storedToken().accessToken)
        assertEquals(401L, expiration.value.data)
    }
}
