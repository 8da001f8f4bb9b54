/*
 * Reads and writes DRCPropertyResponse as a JSON object for Moshi, using three shared adapters for
 * the nullable Long, String and Int fields. fromJson accepts keys in any order, matches each one
 * against options by index, and builds the response once the object ends. toJson writes all 22
 * keys in a fixed order. The key "id" carries propertyId in both directions, so written output
 * reads back to equal values.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DRCPropertyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DRCPropertyResponse>() {

    /**
     * Order here is the contract with fromJson: selectName returns the matched key's position, so
     * "id" is 0 and "ownerEid" is 21. Inserting or reordering a key shifts every branch after it,
     * and an unlisted key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "plotNumber", "buildingRegNo", "buildingNumber", "unitNumber",
        "unitRegNo", "plotId", "communityNameAr", "communityNameEn", "communityId",
        "roadEn", "roadAr", "roadNumber", "plotAddress", "municipalityNameAr",
        "municipalityNameEn", "municipalityId", "districtNameAr", "districtNameEn",
        "districtId", "propertyType", "ownerEid"
    )

    /**
     * Asking for the boxed java.lang.Long gets a null-safe adapter, so a JSON null reads as null.
     * The name argument only labels lookup errors, and this one adapter also serves plotId,
     * municipalityId and districtId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "propertyId"
    )
    /**
     * Shared by every String field; it also accepts a JSON number and returns its text, so a
     * communityId sent as 12 arrives as "12".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "plotNumber"
    )
    /**
     * Used only for propertyType; a fractional number such as 1.5 makes the Int read throw instead
     * of rounding.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "propertyType"
    )

    /**
     * 41 is the exact length of the appended text: 21 for the prefix with its parenthesis, 19 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(DRCPropertyResponse)") }

    /**
     * Expects the reader at the start of an object; beginObject throws otherwise, including for a
     * top-level JSON null unless this adapter is wrapped with nullSafe.
     */
    override fun fromJson(reader: JsonReader): DRCPropertyResponse {
        var propertyId: Long? = null
        var plotNumber: String? = null
        var buildingRegNo: String? = null
        var buildingNumber: String? = null
        var unitNumber: String? = null
        var unitRegNo: String? = null
        var plotId: Long? = null
        var communityNameAr: String? = null
        var communityNameEn: String? = null
        var communityId: String? = null
        var roadEn: String? = null
        var roadAr: String? = null
        var roadNumber: String? = null
        var plotAddress: String? = null
        var municipalityNameAr: String? = null
        var municipalityNameEn: String? = null
        var municipalityId: Long? = null
        var districtNameAr: String? = null
        var districtNameEn: String? = null
        var districtId: Long? = null
        var propertyType: Int? = null
        var ownerEid: String? = null

        reader.beginObject()
        // Locals start null, so a missing key leaves its field null, and a repeated key overwrites
        // the earlier value.
        while (reader.hasNext()) {
            // A -1 from selectName marks an unknown key; its name and whole value, nested content
            // included, are skipped so the loop stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> propertyId = nullableLongAdapter.fromJson(reader)
                1 -> plotNumber = nullableStringAdapter.fromJson(reader)
                2 -> buildingRegNo = nullableStringAdapter.fromJson(reader)
                3 -> buildingNumber = nullableStringAdapter.fromJson(reader)
                4 -> unitNumber = nullableStringAdapter.fromJson(reader)
                5 -> unitRegNo = nullableStringAdapter.fromJson(reader)
                6 -> plotId = nullableLongAdapter.fromJson(reader)
                7 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                8 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                9 -> communityId = nullableStringAdapter.fromJson(reader)
                10 -> roadEn = nullableStringAdapter.fromJson(reader)
                11 -> roadAr = nullableStringAdapter.fromJson(reader)
                12 -> roadNumber = nullableStringAdapter.fromJson(reader)
                13 -> plotAddress = nullableStringAdapter.fromJson(reader)
                14 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                15 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                16 -> municipalityId = nullableLongAdapter.fromJson(reader)
                17 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                18 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                19 -> districtId = nullableLongAdapter.fromJson(reader)
                20 -> propertyType = nullableIntAdapter.fromJson(reader)
                21 -> ownerEid = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return DRCPropertyResponse(
            propertyId = propertyId,
            plotNumber = plotNumber,
            buildingRegNo = buildingRegNo,
            buildingNumber = buildingNumber,
            unitNumber = unitNumber,
            unitRegNo = unitRegNo,
            plotId = plotId,
            communityNameAr = communityNameAr,
            communityNameEn = communityNameEn,
            communityId = communityId,
            roadEn = roadEn,
            roadAr = roadAr,
            roadNumber = roadNumber,
            plotAddress = plotAddress,
            municipalityNameAr = municipalityNameAr,
            municipalityNameEn = municipalityNameEn,
            municipalityId = municipalityId,
            districtNameAr = districtNameAr,
            districtNameEn = districtNameEn,
            districtId = districtId,
            propertyType = propertyType,
            ownerEid = ownerEid
        )
    }

    override fun toJson(writer: JsonWriter, value: DRCPropertyResponse?) {
        // Only the top-level value must be non-null; null fields inside it are still handed to the
        // field adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes propertyId back under "id", matching options index 0, so fromJson can read this
        // output again. For a null field the writer keeps the pair as null or drops it, depending
        // on its serializeNulls setting.
        writer.name("id"); nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("plotNumber"); nullableStringAdapter.toJson(writer, value.plotNumber)
        writer.name("buildingRegNo"); nullableStringAdapter.toJson(writer, value.buildingRegNo)
        writer.name("buildingNumber"); nullableStringAdapter.toJson(writer, value.buildingNumber)
        writer.name("unitNumber"); nullableStringAdapter.toJson(writer, value.unitNumber)
        writer.name("unitRegNo"); nullableStringAdapter.toJson(writer, value.unitRegNo)
        writer.name("plotId"); nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("communityNameAr"); nullableStringAdapter.toJson(writer, value.communityNameAr)
        writer.name("communityNameEn"); nullableStringAdapter.toJson(writer, value.communityNameEn)
        writer.name("communityId"); nullableStringAdapter.toJson(writer, value.communityId)
        writer.name("roadEn"); nullableStringAdapter.toJson(writer, value.roadEn)
        writer.name("roadAr"); nullableStringAdapter.toJson(writer, value.roadAr)
        writer.name("roadNumber"); nullableStringAdapter.toJson(writer, value.roadNumber)
        writer.name("plotAddress"); nullableStringAdapter.toJson(writer, value.plotAddress)
        writer.name("municipalityNameAr"); nullableStringAdapter.toJson(writer, value.municipalityNameAr)
        writer.name("municipalityNameEn"); nullableStringAdapter.toJson(writer, value.municipalityNameEn)
        writer.name("municipalityId"); nullableLongAdapter.toJson(writer, value.municipalityId)
        writer.name("districtNameAr"); nullableStringAdapter.toJson(writer, value.districtNameAr)
        writer.name("districtNameEn"); nullableStringAdapter.toJson(writer, value.districtNameEn)
        writer.name("districtId"); nullableLongAdapter.toJson(writer, value.districtId)
        writer.name("propertyType"); nullableIntAdapter.toJson(writer, value.propertyType)
        writer.name("ownerEid"); nullableStringAdapter.toJson(writer, value.ownerEid)
        writer.endObject()
    }
}
