/*
 * Converts LocationLookUpResponse to and from JSON with Moshi. The constructor gets one nullable
 * Long adapter for the three ID fields and one nullable String adapter for the six name fields.
 * fromJson matches each key against a fixed option list and stores its value in a local, then
 * builds the object once the JSON object closes. toJson writes all nine keys in the same order. No
 * field is required, so any key may be absent or null and simply stays null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter based on [LocationLookUpResponse].
 */
class LocationLookUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationLookUpResponse>() {

    /**
     * The key order here fixes the index that selectName returns and that the branches in fromJson
     * expect, so reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "municipalityID",
        "municipalityNameAr",
        "municipalityNameEn",
        "districtID",
        "districtNameAr",
        "districtNameEn",
        "communityID",
        "communityNameAr",
        "communityNameEn"
    )
    /**
     * The boxed java.lang.Long type is requested so the adapter can return null for a JSON null
     * instead of needing a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "municipalityID")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "municipalityNameAr")

    /**
     * Unknown keys are skipped, and a key that appears twice keeps its last value:
     * {"districtID":1,"districtID":2} gives districtID 2.
     */
    override fun fromJson(reader: JsonReader): LocationLookUpResponse {
        var municipalityID: Long? = null
        var municipalityNameAr: String? = null
        var municipalityNameEn: String? = null
        var districtID: Long? = null
        var districtNameAr: String? = null
        var districtNameEn: String? = null
        var communityID: Long? = null
        var communityNameAr: String? = null
        var communityNameEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> municipalityID = nullableLongAdapter.fromJson(reader)
                1 -> municipalityNameAr = nullableStringAdapter.fromJson(reader)
                2 -> municipalityNameEn = nullableStringAdapter.fromJson(reader)
                3 -> districtID = nullableLongAdapter.fromJson(reader)
                4 -> districtNameAr = nullableStringAdapter.fromJson(reader)
                5 -> districtNameEn = nullableStringAdapter.fromJson(reader)
                6 -> communityID = nullableLongAdapter.fromJson(reader)
                7 -> communityNameAr = nullableStringAdapter.fromJson(reader)
                8 -> communityNameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name has to be consumed before skipValue can skip the value
                    // that follows it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LocationLookUpResponse(
            municipalityID = municipalityID,
            municipalityNameAr = municipalityNameAr,
            municipalityNameEn = municipalityNameEn,
            districtID = districtID,
            districtNameAr = districtNameAr,
            districtNameEn = districtNameEn,
            communityID = communityID,
            communityNameAr = communityNameAr,
            communityNameEn = communityNameEn
        )
    }

    /**
     * Every key is written even when its value is null; the writer's serializeNulls setting
     * decides whether such a pair is emitted as null or dropped.
     */
    override fun toJson(writer: JsonWriter, value_: LocationLookUpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("municipalityID")
        nullableLongAdapter.toJson(writer, value_.municipalityID)
        writer.name("municipalityNameAr")
        nullableStringAdapter.toJson(writer, value_.municipalityNameAr)
        writer.name("municipalityNameEn")
        nullableStringAdapter.toJson(writer, value_.municipalityNameEn)
        writer.name("districtID")
        nullableLongAdapter.toJson(writer, value_.districtID)
        writer.name("districtNameAr")
        nullableStringAdapter.toJson(writer, value_.districtNameAr)
        writer.name("districtNameEn")
        nullableStringAdapter.toJson(writer, value_.districtNameEn)
        writer.name("communityID")
        nullableLongAdapter.toJson(writer, value_.communityID)
        writer.name("communityNameAr")
        nullableStringAdapter.toJson(writer, value_.communityNameAr)
        writer.name("communityNameEn")
        nullableStringAdapter.toJson(writer, value_.communityNameEn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationLookUpResponse)"
}
