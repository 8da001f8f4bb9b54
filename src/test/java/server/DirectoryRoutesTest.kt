/*
 * Exercises DirectoryDataSource over HTTP against a StubServer that each test instance starts
 * while its fields are built, so every test method begins with a fresh store. An OkHttp
 * interceptor adds a bearer token, issued by the store for its first user, to every request.
 * Bodies go through the app's own Moshi setup. Each call's Result is unwrapped by ok(), so a
 * failed call surfaces as an assertion that names the returned error.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.DirectoryDataSource
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The app's directory data source against the stand-in: filtered, paged lists and details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectoryRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
    private val directory = DirectoryDataSource(
        Retrofit.Builder().baseUrl(server.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build().create(),
        getMoshiObject(), MutableStateFlow(SingleEvent(-1L)),
    )

    @After
    fun stop() = server.stop()

    /**
     * Returns the data of a Result.Success. An Error, or a success that carries null data, throws
     * with the result's text as the message.
     */
    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    @Test
    fun projectsPageFilterAndDetails() = runBlocking {
        val all = directory.listProjects(mapOf("page" to "2", "size" to "10")).ok()!!.result!!
        // 24 records in pages of 10 give 3 pages. Page 2 is zero-based, so it holds only the last
        // 4 records (21 to 24).
        assertEquals(listOf(24, 3, 4), listOf(all.recordsTotal, all.totalPages, all.projects.size))

        val named = directory.listProjects(mapOf("name" to "project 2", "page" to "0", "size" to "10")).ok()!!.result!!
        // The name filter yields project 2 and projects 20 to 24 together on page 0, in ascending
        // id order.
        assertEquals((listOf(2L) + (20L..24L)), named.projects.map { it.id })

        val details = directory.getProjectDetails(7L).ok()!!.result!!
        assertEquals("P-1007", details.projectNumber)
        assertEquals(3, directory.listProjectProgressHistory(7L, 0, 10).ok()!!.result!!.size)
        // An id with no project comes back as Result.Error.
        assertTrue(directory.getProjectDetails(99L) is Result.Error)
    }

    @Test
    fun professionsByTypeAndCompanyEmployees() = runBlocking {
        val surveyors = directory.listProfessions(mapOf("professionType" to "Surveying", "page" to "0", "size" to "10"))
            .ok()!!.result!!.profession
        assertEquals(listOf(2L, 5L, 8L, 11L, 14L), surveyors.map { it.id })

        val employees = directory.getProfessionDetails(2L).ok()!!.result!!.employees
        assertEquals(2, employees.size)
        assertTrue(directory.getProfessionDetails(1L).ok()!!.result!!.employees.isEmpty())
        // An employee's row opens its own details, under its company.
        val employee = directory.getProfessionDetails(employees.last().id!!).ok()!!.result!!
        assertEquals(employees.last().nameEn, employee.nameEn)
        assertEquals("Professional 2", employee.companyNameEn)
    }
}
