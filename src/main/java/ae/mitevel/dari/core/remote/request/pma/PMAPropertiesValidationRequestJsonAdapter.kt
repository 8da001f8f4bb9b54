/*
 * Converts PMAPropertiesValidationRequest to and from JSON, translating the Kotlin name
 * propertiesIds to the key plotIds in both directions. Both properties are required. fromJson
 * rejects a null result as soon as the value is read, and rejects a missing key only after the
 * whole object has been consumed. Its errors name both the property and the JSON key.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PMAPropertiesValidationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PMAPropertiesValidationRequest>() {
    /**
     * Index 0 is applicationId and index 1 is plotIds, and the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationId", "plotIds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "applicationId"
    )

    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "propertiesIds"
    )

    public override fun fromJson(reader: JsonReader): PMAPropertiesValidationRequest {
        reader.beginObject()
        // These nullable locals double as presence flags: null after the loop means the key never
        // appeared.
        var applicationId: Long? = null
        var propertiesIds: List<Long>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw unexpectedNull(
                            "applicationId", "applicationId", reader
                        )
                    }
                }
                1 -> {
                    propertiesIds = listOfLongAdapter.fromJson(reader)
                    if (propertiesIds == null) {
                        throw unexpectedNull("propertiesIds", "plotIds", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so for {"applicationId": 5} the whole object is read first, and
        // then missingProperty reports propertiesIds with the JSON name plotIds.
        if (applicationId == null) {
            throw missingProperty(
                "applicationId", "applicationId", reader
            )
        }
        if (propertiesIds == null) {
            throw missingProperty("propertiesIds", "plotIds", reader)
        }
        return PMAPropertiesValidationRequest(
            applicationId = applicationId,
            propertiesIds = propertiesIds
        )
    }

    public override fun toJson(writer: JsonWriter, value: PMAPropertiesValidationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        // The JSON key is plotIds, not the property name, which matches what fromJson expects.
        writer.name("plotIds")
        listOfLongAdapter.toJson(writer, value.propertiesIds)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PMAPropertiesValidationRequest)"
}
