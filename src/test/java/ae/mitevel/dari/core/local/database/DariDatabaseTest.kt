/*
 * Opens a new in-memory DariDatabase before each test and closes it afterwards, so no rows carry
 * over from one test to the next. The tests write through the user, property, page key, city and
 * POA classification DAOs and read back through their queries. Together they cover the
 * user-to-company relation, Date columns, paging order set by page keys, and deletes by source or
 * by type.
 */
package ae.mitevel.dari.core.local.database

import ae.mitevel.dari.core.local.entity.PageKey
import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes
import ae.mitevel.dari.core.local.entity.user.UserEntity
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/**
 * The database on its real schema (DariDatabase_Impl and its open-helper delegate): rows written
 * through the DAOs read back through their queries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DariDatabaseTest {

    /**
     * Set in open before every test and released in close after it.
     */
    private lateinit var database: DariDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread; without it
        // Room throws on main-thread database access.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DariDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = database.close()

    @Test
    fun userReadsBackWithItsCompaniesAndLogsOut() = runBlocking {
        val userDao = database.userDao()
        // In an empty database, isLogin is false before any user exists.
        assertFalse(userDao.isLogin())

        // insertUser returns the new row id, which the companies then reference as their user.
        val userId = userDao.insertUser(user())
        userDao.insertCompanies(listOf(company(1, userId, selected = false), company(2, userId, selected = true)))

        // getUser returns the user together with its companies; the !! holds because a user was
        // just inserted.
        val stored = userDao.getUser()!!
        assertEquals("Sara", stored.userEntity.nameEn)
        // Sorting makes the check independent of the order in which the relation returns its rows.
        assertEquals(listOf(1L, 2L), stored.companies!!.map { it.companyId }.sorted())
        // selectedCompany picks the company that was inserted with selected = true, which is id 2.
        assertEquals(2L, stored.selectedCompany!!.companyId)
        // Date(1000) survives the round trip, so the Date column converts correctly in both
        // directions.
        assertEquals(Date(1000), stored.companies!!.first { it.companyId == 2L }.licenseIssueDate)
        assertTrue(userDao.isLoggedInFlow().first())

        // Both tables are cleared; afterwards getUser yields null and isLogin is false again.
        userDao.deleteAllUser()
        userDao.deleteAllCompanies()
        assertNull(userDao.getUser())
        assertFalse(userDao.isLogin())
    }

    @Test
    fun pagedPropertiesFollowTheirPageKeys() = runBlocking {
        val propertyDao = database.propertyDao()
        // Property 9 has a different source, so it stays out of the "list" page and survives the
        // delete by source below.
        propertyDao.insertAll(listOf(property(7, "list"), property(8, "list"), property(9, "other")))
        // 8 was fetched on the first page, 7 on the second: the list shows them in that order.
        database.pageKeysDao().insertKeys(arrayListOf(PageKey("7", 11, 2, 0, "list"), PageKey("8", 11, 1, 0, "list")))

        // Loads the first page (no key, size 20) for the same 11 and "list" used in the page keys.
        // The cast fails if the result is not a Page.
        val page = propertyDao.getAllProperties(11, "list")
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(8L, 7L), page.data.map { it.id })
        // The first row's columns read back intact, including the Date that property() sets.
        assertEquals("VILLA 8", page.data.first().buildingClassificationEn)
        assertEquals(Date(5000), page.data.first().constructionDate)

        // Lookup by a single id takes a Long, while lookup by several ids takes a list of strings.
        assertEquals("Unit 9", propertyDao.getPropertyById(9)!!.unitClassificationEn)
        assertEquals(listOf(7L, 9L), propertyDao.getAllPropertiesByIds(listOf("7", "9")).map { it.id }.sorted())

        // Deleting the "list" source removes 7 and 8; 9, from "other", remains.
        propertyDao.deleteAllPropertiesFromSource("list")
        assertEquals(listOf(9L), propertyDao.getAllPropertiesByIds(listOf("7", "8", "9")).map { it.id })
    }

    @Test
    fun lookupsReadBackByTheirFilters() = runBlocking {
        // getAll returns a flow; first takes the list as it stands after the insert.
        database.cityDao().insertAll(arrayListOf(City(1, 3, "أبوظبي", "Abu Dhabi")))
        assertEquals(listOf("Abu Dhabi"), database.cityDao().getAll().first().map { it.nameEn })

        val poaClassifications = database.poaClassificationDao()
        // Two classifications whose last argument, the POA type, differs, so each filter below
        // matches exactly one row.
        poaClassifications.insertAll(arrayListOf(
            POAClassification(1, "ع", "General", "GENERAL", "SPECIAL_POA"),
            POAClassification(2, "ع", "Sale", "SALE", "GENERAL_POA"),
        ))
        // Filtering by GENERAL_POA returns only the second row's key.
        assertEquals(listOf("SALE"), poaClassifications.getAllByPOAType("GENERAL_POA").first().map { it.key })
        poaClassifications.deleteAllByPOAType("GENERAL_POA")
        // Deleting GENERAL_POA leaves only the SPECIAL_POA row, id 1.
        assertEquals(listOf(1L), poaClassifications.getAllByPOAType("SPECIAL_POA").first().map { it.id })
    }

    /**
     * Only nameEn is read back; every other argument just fills the constructor, with null
     * wherever it is allowed.
     */
    private fun user() = UserEntity(
        nameEn = "Sara", email = "sara@example.com", phone = "0500000000", loginMethod = "EID", role = "PERSONAL",
        eid = "784-1990-1234567-1", nameAr = "سارة", imgUrl = null, gender = "F", nationalityAr = null,
        nationalityEn = "UAE", passportIssueCountryEn = null, passportIssueCountryAr = null, passportNumber = null,
        unifiedNumber = "123", birthDate = 0, eidIssueDate = null, eidExpirationDate = null, passportIssueDate = null,
        passportExpirationDate = null, userId = 55, isDeveloper = false, isOwner = true, isTenant = false,
        isPma = false, isPoa = false, isBank = false, isNational = true, isInvestor = false,
        residenceCountryAr = null, residenceCountryEn = null, trn = null,
    )

    /**
     * Positional arguments; the values the test reads are the id, the userId, the selected flag
     * and the Date(1000) licence issue date.
     */
    private fun company(id: Long, userId: Long, selected: Boolean) = CompanyUserSubTypes(
        id, userId, null, "Company $id", null, null, selected, "ADMIN", "TL-$id", null, null, null, null, null,
        null, null, null, true, Date(1000), null, null, null, false, null, false,
    )

    /**
     * Sets only the columns the tests check and leaves the rest at their defaults.
     */
    private fun property(id: Long, source: String) = PropertyEntity(
        id = id,
        propertyType = 1,
        unitClassificationEn = "Unit $id",
        buildingClassificationEn = "VILLA $id",
        constructionDate = Date(5000),
        source = source,
    )
}
