/*
 * Converts LeaseProperty to and from a JSON object using Moshi's streaming JsonReader and
 * JsonWriter. fromJson matches each key against a fixed option list and reads its value into a
 * local variable through one of two shared delegate adapters. It skips unknown keys and builds the
 * object once the closing brace is consumed. toJson writes the same ten keys in the same order. No
 * key is required on input.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeasePropertyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaseProperty>() {
    /**
     * Each key's position here is the number its when branch in fromJson matches on, so reordering
     * or inserting a key means renumbering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contractClassificationType",
            "contractTypeAr",
            "activity",
            "tenantType",
            "premiseId",
            "premisesAddress",
            "plotId",
            "onwaniAddressGuid",
            "onwaniAddressEn",
            "onwaniAddressAr",
        )
    /**
     * One String adapter is shared by all eight string fields; the last argument is a field name
     * Moshi uses in its messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "contractType")
    /**
     * Asks for the boxed Long type, so a JSON null reads as null; premiseId and plotId share this
     * adapter.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "premiseId")

    override fun fromJson(reader: JsonReader): LeaseProperty {
        reader.beginObject()
        var contractType: String? = null
        var contractTypeAr: String? = null
        var activity: String? = null
        var tenantType: String? = null
        var premiseId: Long? = null
        var premisesAddress: String? = null
        // plotId starts at 0, matching the class default: an absent key yields 0, while "plotId":
        // null overwrites it with null.
        var plotId: Long? = 0
        var onwaniAddressId: String? = null
        var onwaniAddressEn: String? = null
        var onwaniAddressAr: String? = null
        while (reader.hasNext()) {
            // selectName gives the matched option's index, or -1 for any other key; a repeated key
            // overwrites, so its last occurrence wins.
            when (reader.selectName(options)) {
                 0 -> contractType = nullableStringAdapter.fromJson(reader)
                 1 -> contractTypeAr = nullableStringAdapter.fromJson(reader)
                 2 -> activity = nullableStringAdapter.fromJson(reader)
                 3 -> tenantType = nullableStringAdapter.fromJson(reader)
                 4 -> premiseId = nullableLongAdapter.fromJson(reader)
                 5 -> premisesAddress = nullableStringAdapter.fromJson(reader)
                 6 -> plotId = nullableLongAdapter.fromJson(reader)
                 7 -> onwaniAddressId = nullableStringAdapter.fromJson(reader)
                 8 -> onwaniAddressEn = nullableStringAdapter.fromJson(reader)
                 9 -> onwaniAddressAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is checked here, so an empty object {} yields a LeaseProperty with every field
        // null except plotId, which is 0.
        return LeaseProperty(
            contractType = contractType,
            contractTypeAr = contractTypeAr,
            activity = activity,
            tenantType = tenantType,
            premiseId = premiseId,
            premisesAddress = premisesAddress,
            plotId = plotId,
            onwaniAddressId = onwaniAddressId,
            onwaniAddressEn = onwaniAddressEn,
            onwaniAddressAr = onwaniAddressAr,
        )
    }

    override fun toJson(writer: JsonWriter, value: LeaseProperty?) {
        // A null LeaseProperty is refused rather than written; wrapping this adapter with
        // nullSafe() lets it be written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contractClassificationType")
        nullableStringAdapter.toJson(writer, value.contractType)
        writer.name("contractTypeAr")
        nullableStringAdapter.toJson(writer, value.contractTypeAr)
        writer.name("activity")
        nullableStringAdapter.toJson(writer, value.activity)
        writer.name("tenantType")
        nullableStringAdapter.toJson(writer, value.tenantType)
        writer.name("premiseId")
        nullableLongAdapter.toJson(writer, value.premiseId)
        writer.name("premisesAddress")
        nullableStringAdapter.toJson(writer, value.premisesAddress)
        writer.name("plotId")
        // If the writer drops null values, a null plotId is left out and reads back as 0 rather
        // than null.
        nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("onwaniAddressGuid")
        nullableStringAdapter.toJson(writer, value.onwaniAddressId)
        writer.name("onwaniAddressEn")
        nullableStringAdapter.toJson(writer, value.onwaniAddressEn)
        writer.name("onwaniAddressAr")
        nullableStringAdapter.toJson(writer, value.onwaniAddressAr)
        writer.endObject()
    }

    /**
     * Capacity 35 is exactly the length of "GeneratedJsonAdapter(LeaseProperty)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LeaseProperty").append(')')
    }
}
