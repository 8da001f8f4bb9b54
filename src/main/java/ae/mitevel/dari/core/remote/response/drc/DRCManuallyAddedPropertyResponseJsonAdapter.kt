/*
 * Converts DRCManuallyAddedPropertyResponse to and from a JSON object through Moshi. Each field
 * goes through one of three value adapters that are built once in the constructor and shared.
 * Writing outputs every field under its key in a fixed order. Reading walks the object once,
 * matches each key to an index in options, and keeps each value in a local until endObject, then
 * builds the response. The four Long ids are mandatory: a JSON null for one of them raises
 * unexpectedNull at that key, and a missing key raises missingProperty at the end.
 */
package ae.mitevel.dari.core.remote.response.drc

import ae.mitevel.dari.core.remote.response.DRCParty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DRCManuallyAddedPropertyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DRCManuallyAddedPropertyResponse>() {
    /**
     * The positions here are the indices that selectName returns, so the when branches in fromJson
     * depend on this exact order, and inserting a key shifts every later branch. The key for the
     * ownerEID property is spelled ownerEid.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "manualPropertyId", "propertyAddress", "municipalityId", "municipalityNameEn",
            "municipalityNameAr", "districtID", "districtNameEn", "districtNameAr", "communityID", "communityNameEn",
            "communityNameAr", "ownerEid", "streetName", "entranceNumber", "onwaniAddress", "plotNumber",
            "plotAddress", "owner"
        )

    /**
     * This primitive long adapter serves all four id fields, not only manualPropertyId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "manualPropertyId"
    )
    /**
     * This single instance serves all thirteen String? fields, not only propertyAddress.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "propertyAddress"
    )
    /**
     * The nested owner object is handed to the adapter Moshi finds for DRCParty, and an absent
     * owner key leaves owner null.
     */
    private val nullableDRCPartyAdapter: JsonAdapter<DRCParty?> = moshi.adapter(DRCParty::class.java, emptySet(),
        "owner"
    )
    override fun toJson(
        writer: JsonWriter,
        value: DRCManuallyAddedPropertyResponse?
    ) {
        // A null response can't be written as an object here, so a caller that wants a JSON null
        // must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names and values must alternate between beginObject and endObject, so each name call
        // must be followed by exactly one value write.
        with(writer) {
            name("manualPropertyId")
            longAdapter.toJson(this, value.manualPropertyId)
            name("propertyAddress")
            nullableStringAdapter.toJson(this, value.propertyAddress)
            name("municipalityId")
            longAdapter.toJson(this, value.municipalityId)
            name("municipalityNameEn")
            nullableStringAdapter.toJson(this, value.municipalityNameEn)
            name("municipalityNameAr")
            nullableStringAdapter.toJson(this, value.municipalityNameAr)
            name("districtID")
            longAdapter.toJson(this, value.districtID)
            name("districtNameEn")
            nullableStringAdapter.toJson(this, value.districtNameEn)
            name("districtNameAr")
            nullableStringAdapter.toJson(this, value.districtNameAr)
            name("communityID")
            longAdapter.toJson(this, value.communityID)
            name("communityNameEn")
            nullableStringAdapter.toJson(this, value.communityNameEn)
            name("communityNameAr")
            nullableStringAdapter.toJson(this, value.communityNameAr)
            name("ownerEid")
            nullableStringAdapter.toJson(this, value.ownerEID)
            name("streetName")
            nullableStringAdapter.toJson(this, value.streetName)
            name("entranceNumber")
            nullableStringAdapter.toJson(this, value.entranceNumber)
            name("onwaniAddress")
            nullableStringAdapter.toJson(this, value.onwaniAddress)
            name("plotNumber")
            nullableStringAdapter.toJson(this, value.plotNumber)
            name("plotAddress")
            nullableStringAdapter.toJson(this, value.plotAddress)
            name("owner")
            nullableDRCPartyAdapter.toJson(this, value.owner)
        }
        writer.endObject()
    }

    /**
     * The locals start as null so that the checks after the loop can tell an absent key from a
     * present one, and a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DRCManuallyAddedPropertyResponse {
        var municipalityId: Long? = null
        var districtID: Long? = null
        var communityID: Long? = null
        var manualPropertyId : Long? = null
        var propertyAddress : String? = null
        var municipalityNameEn : String? = null
        var municipalityNameAr : String? = null
        var districtNameEn : String? = null
        var districtNameAr : String? = null
        var communityNameEn : String? = null
        var communityNameAr : String? = null
        var ownerEID : String? = null
        var streetName : String? = null
        var entranceNumber : String? = null
        var onwaniAddress : String? = null
        var plotNumber : String? = null
        var plotAddress : String? = null
        var owner : DRCParty? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value reads as null fails here, before the object is
                // finished, and the error names the field and the reader path.
                0 -> manualPropertyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manualPropertyId",
                    "manualPropertyId", reader
                )

                1 -> propertyAddress = nullableStringAdapter.fromJson(reader)
                2 -> municipalityId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("municipalityId",
                    "municipalityId", reader
                )

                3 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                4 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                5 -> districtID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("districtID",
                    "districtID", reader
                )

                6 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                7 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                8 -> communityID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("communityID",
                    "communityID", reader
                )

                9 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                10 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                11 -> ownerEID = nullableStringAdapter.fromJson(reader)
                12 -> streetName = nullableStringAdapter.fromJson(reader)
                13 -> entranceNumber = nullableStringAdapter.fromJson(reader)
                14 -> onwaniAddress = nullableStringAdapter.fromJson(reader)
                15 -> plotNumber = nullableStringAdapter.fromJson(reader)
                16 -> plotAddress = nullableStringAdapter.fromJson(reader)
                17 -> owner = nullableDRCPartyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required ids are checked only after the closing brace. For example,
        // {"manualPropertyId":7,"municipalityId":1,"districtID":3} fails with missingProperty for
        // communityID, while every string field and owner may be absent and stay null.
        reader.endObject()
        // The arguments are positional, so their order must follow the constructor parameters of
        // DRCManuallyAddedPropertyResponse.
        return DRCManuallyAddedPropertyResponse(
            manualPropertyId ?: throw Util.missingProperty("manualPropertyId", "manualPropertyId", reader),
            propertyAddress, municipalityId ?: throw Util.missingProperty("municipalityId", "municipalityId", reader),
            municipalityNameEn, municipalityNameAr,
            districtID ?: throw Util.missingProperty("districtID", "districtID", reader), districtNameEn,
            districtNameAr,
            communityID ?: throw Util.missingProperty("communityID", "communityID", reader), communityNameEn,
            communityNameAr, ownerEID,
            streetName, entranceNumber, onwaniAddress, plotNumber, plotAddress, owner
        )
    }

    override fun toString(): String {
        // The capacity 54 equals the length of the finished text, 21 + 32 + 1, so the builder
        // never has to grow.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("DRCManuallyAddedPropertyResponse")
            append(')')
        }
    }
}
