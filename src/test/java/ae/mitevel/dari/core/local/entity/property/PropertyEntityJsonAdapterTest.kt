/*
 * Reads and writes PropertyEntity JSON through the adapter that the shared Moshi instance returns
 * for that class. One test sends only the shared required fields plus a few optional ones and
 * checks that the missing ones come back null. The other checks that reading, writing and reading
 * again gives an equal object.
 */
package ae.mitevel.dari.core.local.entity.property

import ae.mitevel.dari.core.utils.getMoshiObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Properties as the server sends them (home feed, property lists) read through the checked-in
 * adapter, found by Moshi from the entity's @JsonClass.
 */
class PropertyEntityJsonAdapterTest {

    /**
     * Built once and shared by both tests.
     */
    private val adapter = getMoshiObject().adapter(PropertyEntity::class.java)

    /**
     * The members every test object starts with, spliced between braces by each test. trimMargin
     * strips the indentation up to each |, and the remaining newlines count as whitespace in JSON.
     */
    private val required = """"id":7,"isBlocked":false,"isOffPlan":true,"isMortgaged":false,"propertyType":2,
        |"landplotID":70,"ownerID":5,"municipalityID":1,"districtID":2,"commUnityID":3,"roadID":4,
        |"unitBathroomCount":2,"ownershipPercentage":50.0,"unitCount":1,"customerOwnedUnitsCount":3,
        |"isCommercialLand":false""".trimMargin()

    @Test
    fun absentOptionalFieldsTakeTheirDefaultsAndTheOthersKeepTheirValues() {
        val property = adapter.fromJson("""{$required,"isVilla":true,"projectNumber":"P-1","unitClassificationEn":"Villa"}""")!!

        assertEquals(7L, property.id)
        assertEquals(true, property.isOffPlan)
        assertEquals(true, property.isVilla)
        assertEquals("P-1", property.projectNumber)
        assertEquals("Villa", property.unitClassificationEn)
        assertNull(property.mortgageDegree)
        assertNull(property.servicesList)
    }

    @Test
    fun aPropertyWrittenByTheAdapterReadsBackTheSame() {
        val property = adapter.fromJson("""{$required,"mortgageDegree":1,"source":"list"}""")!!

        // The object read back from the adapter's own output must equal the first read, so every
        // field the adapter writes reads back unchanged.
        assertEquals(property, adapter.fromJson(adapter.toJson(property)))
    }
}
