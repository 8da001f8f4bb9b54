/*
 * Checks EmployeeDataSource over HTTP against a fresh StubServer, acting as the store's first
 * user. One test takes an employee through search, deactivation, reactivation, an edit and
 * deletion. After each change it reads the employee back through details(). The helpers block on
 * their own coroutine, so the test can use them as plain expressions inside its runBlocking.
 */
package server

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource
import ae.mitevel.dari.core.remote.request.EditEmployeeEntity
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.remote.request.SaveEmployeeRequest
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
import java.util.Date

/** The app's employee data source against the stand-in: list, deactivate, reactivate, edit, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmployeeRoutesTest {

    private val server = StubServer()
    private val token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
    private val employees = EmployeeDataSource(
        Retrofit.Builder().baseUrl(server.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build().create(),
        getMoshiObject(), MutableStateFlow(SingleEvent(-1L)),
    )

    @After
    fun stop() = server.stop()

    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    /**
     * Reads the employee's current record from the server, so each check sees what the last call
     * stored.
     */
    private fun details(id: Long) = runBlocking { employees.getEmployeeDetails(id).ok()!!.result!!.employeeItem }

    private fun edit(id: Long, email: String) = runBlocking {
        // Only the EMPLOYEE_DETAILS key is sent, with the given email and a fixed phone number, so
        // a test can vary just the email.
        employees.saveFinalEmployee(SaveEmployeeRequest(userId = id, key = EmployeeEditKey.EMPLOYEE_DETAILS.key,
            employeeDetails = EditEmployeeEntity(email, "0509999999", id, "EMPLOYEE")))
    }

    @Test
    fun manageCompanyEmployees() = runBlocking {
        val page = employees.getCompanyEmployees(0, 4, null).ok()!!.result!!
        // 6 employees in pages of 4 give 2 pages, with 4 of them on page 0.
        assertEquals(listOf(6, 2, 4), listOf(page.recordsTotal, page.totalPages, page.employees!!.size))
        // The search text narrows the list to exactly one employee; single() fails the test
        // otherwise.
        val omar = employees.getCompanyEmployees(0, 4, "omar").ok()!!.result!!.employees!!.single().userId

        employees.deActivateEmployee(omar, Date(), null).ok()
        assertEquals(false, details(omar).isActive)
        employees.reActivate(omar).ok()
        assertEquals(true, details(omar).isActive)
        // Reactivating an employee who is already active is refused.
        assertTrue(employees.reActivate(omar) is Result.Error)

        assertTrue(edit(omar, "not-an-email") is Result.Error)
        edit(omar, "omar@company.example").ok()
        assertEquals("omar@company.example", details(omar).email)

        employees.deleteEmployee(omar).ok()
        // Deleting one of 6 leaves 5, and a page size of 10 fits them all on page 0.
        assertEquals(5, employees.getCompanyEmployees(0, 10, null).ok()!!.result!!.recordsTotal)
    }
}
