/*
 * Converts CreateApplicationResponse to and from JSON with Moshi's streaming reader and writer.
 * Four delegate adapters, one per field type, are built once from the supplied Moshi and used in
 * both directions. fromJson walks the object key by key and matches each name against a fixed
 * options table whose index order drives the when branches. It then builds the data class and
 * fails if "id" is missing or null. toJson writes the seven keys in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateApplicationResponse>() {
    /**
     * The index of each name here is the branch number in fromJson's when; reordering this list
     * without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "applicationNumber", "propertyId", "initiatorEid", "allottedFeePayable",
        "applicationStatus", "initiatorUserId"
    )
    /**
     * This is a primitive long adapter for the required id; each of the four adapters is reused
     * for every field of its type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "applicationId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "applicationNumber"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "propertyId"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "allottedFeePayable"
    )

    override fun fromJson(reader: JsonReader): CreateApplicationResponse {
        var applicationId: Long? = null
        var applicationNumber: String? = null
        var propertyId: Long? = null
        var initiatorEid: String? = null
        var allottedFeePayable: Boolean? = null
        var applicationStatus: String? = null
        var initiatorUserId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for an unlisted key; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for "id" ends parsing with an error instead of leaving applicationId
                // unset.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applicationId", "id", reader
                )

                1 -> applicationNumber = nullableStringAdapter.fromJson(reader)

                2 -> propertyId = nullableLongAdapter.fromJson(reader)

                3 -> initiatorEid = nullableStringAdapter.fromJson(reader)

                4 -> allottedFeePayable = nullableBooleanAdapter.fromJson(reader)

                5 -> applicationStatus = nullableStringAdapter.fromJson(reader)
                6 -> initiatorUserId = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped, so {"id":5,"extra":1} gives applicationId 5 and
                    // all other fields null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check for a missing key happens after the loop: an object with no "id" key at all
        // throws via Util.missingProperty.
        return CreateApplicationResponse(

            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "id",
                reader
            ),
            applicationNumber = applicationNumber,
            propertyId = propertyId,
            initiatorEid = initiatorEid,
            allottedFeePayable = allottedFeePayable,
            applicationStatus = applicationStatus,
            initiatorUserId = initiatorUserId
        )
    }

    /**
     * Every key is written even when its value is null; the writer's serializeNulls setting
     * decides whether null entries appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: CreateApplicationResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, (value.applicationId))
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("initiatorEid")
        nullableStringAdapter.toJson(writer, value.initiatorEid)
        writer.name("allottedFeePayable")
        nullableBooleanAdapter.toJson(writer, value.allottedFeePayable)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value.applicationStatus)
        writer.name("initiatorUserId")
        nullableLongAdapter.toJson(writer, value.initiatorUserId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${CreateApplicationResponse::class.java.simpleName})"
}
