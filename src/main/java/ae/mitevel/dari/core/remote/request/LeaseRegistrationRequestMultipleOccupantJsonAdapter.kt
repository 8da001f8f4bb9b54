/*
 * Converts LeaseRegistrationRequestMultipleOccupant to and from JSON with Moshi, reading the three
 * known keys in one pass and skipping any others. applicationId and propertyId may be absent or
 * null. occupants must be present and non-null, or reading fails. The primary constructor is
 * called directly because no defaults are involved.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeaseRegistrationRequestMultipleOccupantJsonAdapter(moshi: Moshi) : JsonAdapter<LeaseRegistrationRequestMultipleOccupant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "propertyId", "occupants")

    /**
     * Boxed Long, shared by both ids, so a JSON null gives a null id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

    /**
     * Declared non-nullable, yet a JSON null still comes back from the list adapter as null and is
     * rejected in fromJson.
     */
    private val listOfOccupantDataRequestAdapter: JsonAdapter<List<OccupantDataRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java, OccupantDataRequest::class.java), emptySet(), "occupants")

    override fun fromJson(reader: JsonReader): LeaseRegistrationRequestMultipleOccupant? {
        var applicationId: Long? = null
        var propertyId: Long? = null
        var occupants: List<OccupantDataRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> propertyId = nullableLongAdapter.fromJson(reader)
                2 -> {
                    // A present but null occupants value fails here. An empty array is accepted as
                    // an empty list.
                    occupants = listOfOccupantDataRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupants", "occupants", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If occupants is still null after the loop, the key never appeared, and this is reported
        // as a missing property.
        return LeaseRegistrationRequestMultipleOccupant(
            applicationId = applicationId,
            propertyId = propertyId,
            occupants = occupants ?: throw Util.missingProperty("occupants", "occupants", reader)
        )
    }

    /**
     * Writes all three keys in options order. Null ids follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LeaseRegistrationRequestMultipleOccupant?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("occupants")
        listOfOccupantDataRequestAdapter.toJson(writer, value.occupants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeaseRegistrationRequestMultipleOccupant)"
}
