/*
 * Checks the shared Moshi instance from getMoshiObject against JSON in the server's forms. It
 * covers response and request adapters whose JSON keys differ from the property names, and a
 * validation response that sorts failures by key. Dates can be read from a day string, a
 * day-and-time string or epoch milliseconds, and are written as the day only. DateAndTime reads
 * and writes the date with its time.
 */
package ae.mitevel.dari.core.remote.parser

import ae.mitevel.dari.core.remote.request.AddCompanyBuyerRequest
import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.TokenResponse
import ae.mitevel.dari.core.utils.getMoshiObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MoshiAdaptersTest {

    /**
     * One Moshi instance for every check; the tests look up each type's adapter from it.
     */
    private val moshi = getMoshiObject()

    @Test
    fun readsResponsesThroughTheirCheckedInAdapters() {
        val token = moshi.adapter(TokenResponse::class.java).fromJson(
            """{"access_token":"abc","refresh_token":null,"expires_in":3600,"token_type":"Bearer"}"""
        )!!
        // A null refresh_token stays null, and the equality compares all four values.
        assertEquals(TokenResponse("abc", null, 3600, "Bearer"), token)

        // Known codes go to their own list; an unknown code is pooled with the plain errors.
        val validation = moshi.adapter(ApplicationValidationResponse::class.java).fromJson(
            """{"USER_NATIONALITY":[{"failureCode":"VAL010"}],"OTHER":[{"failureCode":"VAL020"}]}"""
        )!!
        assertEquals(listOf("VAL010"), validation.userNationality!!.map { it.failureCode })
        assertEquals(listOf("VAL020"), validation.validationErrors!!.map { it.failureCode })
        // hasError reports true when failures are present in these lists.
        assertTrue(validation.hasError())

        // Without count and id the defaults constructor runs; the JSON keys differ from the names.
        val item = moshi.adapter(PMAAddPropertyRequestItem::class.java).fromJson(
            """{"municipalityId":5,"communityNameEn":"Reem","area":88.5,"certificateNo":"C-1"}"""
        )!!
        // JSON municipalityId maps to municipalityID, communityNameEn to commUnityNameEn, and area
        // to unitArea.
        assertEquals(5L, item.municipalityID)
        assertEquals("Reem", item.commUnityNameEn)
        assertEquals(88.5, item.unitArea!!, 0.0)
        assertEquals("C-1", item.certificateNo)
        assertNull(item.id)
        // Writing uses the JSON key municipalityId again, not the property name.
        assertTrue(moshi.adapter(PMAAddPropertyRequestItem::class.java).toJson(item).contains("\"municipalityId\":5"))

        // A request whose adapter was written by hand sends its wire names.
        val buyer = moshi.adapter(AddCompanyBuyerRequest::class.java)
            .toJson(AddCompanyBuyerRequest(7, 9, "COMPANY", "L-1", null, "Acme", null, null))
        assertTrue(buyer.contains("\"ownerID\":7") && buyer.contains("\"subType\":\"COMPANY\""))
    }

    @Test
    fun readsDatesInTheirServerFormsAndWritesTheDayOrTheTime() {
        val dates = moshi.adapter(Date::class.java)
        // Parsed with the JVM default time zone; the three inputs below must each yield this same
        // instant.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2024-03-01")!!
        assertEquals(day, dates.fromJson("\"2024-03-01\""))
        assertEquals(day, dates.fromJson("\"2024-03-01T00:00:00\""))
        // A bare number is read as epoch milliseconds.
        assertEquals(day, dates.fromJson(day.time.toString()))
        // Writing drops the time of day and yields just the date.
        assertEquals("\"2024-03-01\"", dates.toJson(day))
        // A JSON null reads as a null Date.
        assertNull(dates.fromJson("null"))

        val withTime = moshi.adapter(DateAndTime::class.java)
        val moment = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2024-03-01 14:30:00")!!
        // DateAndTime keeps the hours and minutes and uses the T-separated form without a zone,
        // both when reading and when writing.
        assertEquals(DateAndTime(moment), withTime.fromJson("\"2024-03-01T14:30:00\""))
        assertEquals("\"2024-03-01T14:30:00\"", withTime.toJson(DateAndTime(moment)))
    }
}
