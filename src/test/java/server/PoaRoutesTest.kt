/*
 * Starts a StubServer and issues an access token for user 1001. It builds a LookUpDataSource whose
 * client sends that token as a Bearer header on every request, then checks the POA classifications
 * returned for two type ids. JUnit builds a new instance for each test, so each test gets its own
 * server, and stop shuts it afterwards.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.LookUpDataSource
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The app's POA look-ups against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoaRoutesTest {

    /**
     * Must be declared first: the token and data source below read it while the instance is built,
     * and Kotlin runs property initializers in declaration order.
     */
    private val server = StubServer()
    /**
     * Only the access_token entry of the issued map is kept, so every request in this class acts
     * as user 1001.
     */
    private val token = server.store.issueToken(1001L)["access_token"]
    /**
     * server.start() gives the base URL. The interceptor copies each request with Authorization
     * set through header, which replaces any earlier value rather than adding a second one. The
     * SingleEvent flow is passed in but never read here.
     */
    private val lookUps = LookUpDataSource(Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build().create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))

    @After
    fun stop() = server.stop()

    /**
     * as? turns an Error, or any other Result subtype, into an AssertionError that shows the
     * Result. A Success with null data fails too, because ?: treats null as a miss.
     */
    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun eachPoaTypesClassificationsKeepTheirOwnIds() = runBlocking {
        // The app keeps every type's classifications in one table by id: no id may stand for two.
        val agency = lookUps.fetchPOAClassifications("1028").ok()!!.result!!
        // Type 1034 is the second type queried; its list is joined to the agency list below.
        val company = lookUps.fetchPOAClassifications("1034").ok()!!.result!!
        assertEquals(listOf("AGENCY_GENERAL_POA", "AGENCY_PRIVATE_POA"), agency.map { it.key })
        // Counts distinct ids over both lists together. With the 2 agency entries, the check
        // passes for 3 company entries whose ids overlap neither each other nor agency; one shared
        // id gives 4 and fails.
        assertEquals(5, (agency + company).map { it.id }.distinct().size)
    }
}
