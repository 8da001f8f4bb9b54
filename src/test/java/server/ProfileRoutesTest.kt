/*
 * Runs the user, login, company and party data sources against a StubServer, acting as the store's
 * first user. It checks adding, selecting and removing primary contacts, then switching to company
 * 2001 and updating it from licence data. It also covers trade-licence checks for a company that
 * has no account. One Retrofit, whose client adds the Bearer token to every call, backs each data
 * source created here.
 */
package server

import ae.mitevel.dari.core.local.dao.AuthDao
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.CompanyDataSource
import ae.mitevel.dari.core.remote.datasource.LoginDataSource
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource
import ae.mitevel.dari.core.remote.datasource.UserDataSource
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
import java.lang.reflect.Proxy

/**
 * The app's data sources against the stand-in: primary contacts added, selected, removed; switching
 * to a company and refreshing its data from the licence register.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRoutesTest {

    private val server = StubServer()
    /**
     * Reads the userId of the first stored user; the as Long cast throws if that value is held as
     * another type.
     */
    private val token = server.store.issueToken(server.store.users.first()["userId"] as Long)["access_token"]
    private val retrofit = Retrofit.Builder().baseUrl(server.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(getMoshiObject())).build()
    /**
     * A JDK dynamic proxy implements AuthDao with every method returning null. Any method with a
     * primitive return type would throw when called, so this holds only while those methods go
     * unused.
     */
    private val users = UserDataSource(
        retrofit.create(),
        // The contact calls never read stored tokens.
        Proxy.newProxyInstance(AuthDao::class.java.classLoader, arrayOf(AuthDao::class.java)) { _, _, _ -> null } as AuthDao,
        getMoshiObject(), MutableStateFlow(SingleEvent(-1L)),
    )

    @After
    fun stop() = server.stop()

    private fun <T> Result<T>.ok() = (this as? Result.Success)?.data ?: throw AssertionError("$this")

    /**
     * Contacts built here differ only by eid and the address derived from it; all other arguments
     * are fixed.
     */
    private fun contact(eid: String) =
        PrimaryContact(0, eid, "", "", "$eid@contact.example", "0501234567", false, null, null, null)

    @Test
    fun addSelectAndRemoveContacts() = runBlocking {
        // The returned data carries the id the server assigned; the select and remove calls below
        // use it.
        val first = users.addUserPrimaryContact(contact("784-1980-0000001-1")).ok()!!
        val second = users.addUserPrimaryContact(contact("784-1980-0000002-2")).ok()!!
        // Adding the same eid again must come back as Result.Error, so a duplicate is refused
        // rather than stored twice.
        assertTrue(users.addUserPrimaryContact(contact("784-1980-0000002-2")) is Result.Error)

        users.selectUserPrimaryContact(second.id!!).ok()
        val listed = users.getUserPrimaryContacts().ok()!!.contacts!!
        // Listed in add order: after selecting the second contact, only it is marked default.
        assertEquals(listOf(false, true), listed.map { it.isDefault })

        // Removes the first contact, which is not the default, so the second one must remain alone
        // and keep its id.
        users.removeUserPrimaryContact(first.id!!).ok()
        assertEquals(listOf(second.id), users.getUserPrimaryContacts().ok()!!.contacts!!.map { it.id })
        // Removing an id that is already gone must also fail.
        assertTrue(users.removeUserPrimaryContact(first.id!!) is Result.Error)
    }

    @Test
    fun switchToCompanyAndRefreshItFromTheLicence() = runBlocking {
        // Both services LoginDataSource takes come from the same Retrofit; create() infers each
        // type from its parameter.
        val login = LoginDataSource(retrofit.create(), retrofit.create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))
        val companies = CompanyDataSource(retrofit.create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))
        // Switching to 9999 must fail. The switch to 2001 then succeeds, and the calls below act
        // for that company.
        assertTrue(login.switchUser(9999L) is Result.Error)
        login.switchUser(2001L).ok()

        // The register data for CN-1234567; its companyEmail is what the stored company must show
        // after updateDEDCompany.
        val latest = companies.fetchCompanyDetailsByLicenseNumber("CN-1234567").ok()!!.result!!
        assertEquals(true, companies.isTradeLicenseValid(1020L, "CN-1234567").ok()!!.result!!.companyExists)
        companies.updateDEDCompany().ok()

        // Calls the service directly, skipping the Result wrapping; single() fails unless there is
        // exactly one company subtype.
        val company = users.apiService.getUser().body()!!.companyUserSubTypes!!.single()
        assertEquals(listOf(true, latest.companyEmail), listOf(company.selected, company.companyEmail))
    }

    @Test
    fun aLicensedCompanyWithNoAccountIsAnOwnerAPartyCanName() = runBlocking {
        val companies = CompanyDataSource(retrofit.create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))
        // CN-7654321 must have a company record but no company user, while CN-1234567, checked
        // with 1020, must have both.
        val falcon = companies.isTradeLicenseValid(1L, "CN-7654321").ok()!!.result!!
        assertEquals(listOf(true, false), listOf(falcon.companyExists, falcon.companyUserExists))
        assertEquals(true, companies.isTradeLicenseValid(1020L, "CN-1234567").ok()!!.result!!.companyUserExists)
        // The add-party screen's company look-up names the company by its id (a Musateh, a buyer).
        val parties = PartiesDataSource(retrofit.create(), getMoshiObject(), MutableStateFlow(SingleEvent(-1L)))
        // The party look-up must return company id 2002 for the licence that has no account.
        assertEquals(2002L, parties.searchOwnerCompanyDetailsByLicenseNumber("CN-7654321").ok()!!.result!!.companyId)
    }
}
