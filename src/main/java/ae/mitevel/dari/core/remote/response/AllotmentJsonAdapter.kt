/*
 * Converts Allotment values to and from JSON objects with seven keys, six read as strings and one
 * as a number, through Moshi. Reading walks the object once, matches each key by its index in a
 * fixed option table, keeps values in locals, skips unknown keys and builds the Allotment only
 * after the object closes. Writing emits all seven names in one fixed order. Both directions share
 * the two delegate adapters fetched from Moshi at construction.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AllotmentJsonAdapter(moshi: Moshi) : JsonAdapter<Allotment>() {
    /**
     * selectName returns a position in this list, so its order must match the branches in
     * fromJson; for example allotmentDate yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allotmentSourceEn", "allotmentSourceAr", "allotmentDate", "allotmentTypeEn",
        "allotmentTypeAr", "applicationDate", "ownershipPercentage")

    /**
     * One string adapter serves all six string fields, even though it is requested under the first
     * field's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "allotmentSourceEn")

    /**
     * javaObjectType requests the boxed Double so that the percentage can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "ownershipPercentage")

    override fun toString(): String = "GeneratedJsonAdapter(Allotment)"

    override fun fromJson(reader: JsonReader): Allotment {
        // Keys absent from the JSON leave their local at null, and Allotment accepts null for
        // every field.
        var allotmentSourceEn: String? = null
        var allotmentSourceAr: String? = null
        var allotmentDate: String? = null
        var allotmentTypeEn: String? = null
        var allotmentTypeAr: String? = null
        var applicationDate: String? = null
        var ownershipPercentage: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so its name and value are skipped
            // instead of failing the read.
            when (reader.selectName(options)) {
                0 -> allotmentSourceEn = nullableStringAdapter.fromJson(reader)
                1 -> allotmentSourceAr = nullableStringAdapter.fromJson(reader)
                2 -> allotmentDate = nullableStringAdapter.fromJson(reader)
                3 -> allotmentTypeEn = nullableStringAdapter.fromJson(reader)
                4 -> allotmentTypeAr = nullableStringAdapter.fromJson(reader)
                5 -> applicationDate = nullableStringAdapter.fromJson(reader)
                6 -> ownershipPercentage = nullableDoubleAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Allotment(allotmentSourceEn, allotmentSourceAr, allotmentDate, allotmentTypeEn,
            allotmentTypeAr, applicationDate, ownershipPercentage)
    }

    override fun toJson(writer: JsonWriter, allotment: Allotment?) {
        // Only the Allotment itself must be non-null; its nullable fields are passed to the
        // delegates.
        if (allotment == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("allotmentSourceEn"); nullableStringAdapter.toJson(writer, allotment.allotmentSourceEn)
        writer.name("allotmentSourceAr"); nullableStringAdapter.toJson(writer, allotment.allotmentSourceAr)
        writer.name("allotmentDate"); nullableStringAdapter.toJson(writer, allotment.allotmentDate)
        writer.name("allotmentTypeEn"); nullableStringAdapter.toJson(writer, allotment.allotmentTypeEn)
        writer.name("allotmentTypeAr"); nullableStringAdapter.toJson(writer, allotment.allotmentTypeAr)
        writer.name("applicationDate"); nullableStringAdapter.toJson(writer, allotment.applicationDate)
        writer.name("ownershipPercentage"); nullableDoubleAdapter.toJson(writer, allotment.ownershipPercentage)
        writer.endObject()
    }
}
