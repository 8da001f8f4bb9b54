/*
 * Drives EmployeeRepoImpl over a StubServer and an in-memory Room database. setUp wires the repo
 * from the Application, Documents, Employee and User data sources, which share one Retrofit
 * instance, one Moshi and one expiry flow. Reads go through getEmployeeDetails, a LiveData that
 * await pumps on the main looper until it leaves Loading. The write goes through
 * saveToFinalEmployee, a flow collected up to its first non-Loading value. The test compares the
 * selected step ids before and after saving two ids under the PERMISSION key.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.datasource.DocumentsDataSource
import ae.mitevel.dari.core.remote.datasource.EmployeeDataSource
import ae.mitevel.dari.core.remote.datasource.UserDataSource
import ae.mitevel.dari.core.remote.request.EmployeeEditKey
import ae.mitevel.dari.core.repos.AppLanguageRepo
import ae.mitevel.dari.core.repos.UserRepoImpl
import ae.mitevel.dari.core.repos.application.ApplicationRepoImp
import ae.mitevel.dari.core.utils.getMoshiObject
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Editing an employee's permissions against the API stand-in: the ids saved under the PERMISSION
 * key come back as the selected steps of the employee's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmployeeRepoImplTest {

    /**
     * A new server exists for each test instance; it is started inside setUp when the Retrofit
     * base URL is built.
     */
    private val server = StubServer()
    private lateinit var database: DariDatabase
    private lateinit var repo: EmployeeRepoImpl

    @Before
    fun setUp() {
        // Built in @Before and closed in @After, so no rows carry over between tests.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java).build()
        // The token belongs to the store's first user and is issued before the server is started
        // in the next statement.
        val token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
        val retrofit = Retrofit.Builder().baseUrl(server.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
        val moshi = getMoshiObject()
        val expiry = MutableStateFlow(SingleEvent(-1L))
        // This single ApplicationDataSource is handed both to ApplicationRepoImp and directly to
        // EmployeeRepoImpl.
        val applications = ApplicationDataSource(retrofit.create(), moshi, expiry)
        repo = EmployeeRepoImpl(
            database,
            ApplicationRepoImp(
                applications,
                DocumentsDataSource(retrofit.create(), moshi, expiry, object : AppLanguageRepo {
                    // A fixed language key, so DocumentsDataSource does not depend on device
                    // settings.
                    override fun getLanguageKey() = "en"
                }),
                database.applicationsDao(),
                database.pageKeysDao()
            ),
            applications,
            EmployeeDataSource(retrofit.create(), moshi, expiry),
            UserRepoImpl(UserDataSource(retrofit.create(), database.authDao(), moshi, expiry), database)
        )
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    /**
     * Observes forever and, for up to 10 seconds, idles the Robolectric main looper every 20 ms
     * until a value other than Loading arrives. It returns the last value seen. If Loading is
     * still the last value at the deadline, it returns Loading and the caller's Success check
     * fails. If nothing arrived at all, the !! throws.
     */
    private fun <T> LiveData<Result<T>>.await(): Result<T> {
        var last: Result<T>? = null
        observeForever { last = it }
        val deadline = System.currentTimeMillis() + 10_000
        while ((last == null || last == Result.Loading) && System.currentTimeMillis() < deadline) {
            // Idling runs the work posted to the main thread, which is where LiveData delivers its
            // values to the observer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return last!!
    }

    /**
     * Flattens the employee's permission groups into their step permissions and returns the
     * stepIds marked selected, in the order the server lists groups, permissions and steps. Null
     * lists count as empty, but a null userPermissionGroups throws.
     */
    private fun selectedSteps(userId: Long): List<Long> {
        val details = repo.getEmployeeDetails(userId).await()
        // The message prints the actual result, so a failure shows the Error instead of a bare
        // false.
        assertTrue("$details", details is Result.Success)
        return (details as Result.Success).data.userPermissionGroups!!.permissionGroups.orEmpty()
            .flatMap { it.permissions.orEmpty() }
            .flatMap { it.stepPermissionList.orEmpty() }
            .filter { it.isSelected }
            .map { it.stepId }
    }

    @Test
    fun savedPermissionsComeBackAsTheEmployeesSelectedSteps() = runBlocking {
        val userId = 5002L
        // Starting with no selected steps means the later list can only come from the save.
        assertEquals(emptyList<Long>(), selectedSteps(userId))

        // first suspends until the flow emits something other than Loading, and that value is the
        // save's outcome.
        val saved = repo.saveToFinalEmployee(userId, listOf(111L, 211L), key = EmployeeEditKey.PERMISSION)
            .first { it != Result.Loading }
        assertTrue("$saved", saved is Result.Success)

        // Lists are compared in order, so the ids must come back as 111 then 211.
        assertEquals(listOf(111L, 211L), selectedSteps(userId))
    }
}
