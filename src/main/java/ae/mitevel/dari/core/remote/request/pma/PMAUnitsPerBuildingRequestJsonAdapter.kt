/*
 * Converts a PMAUnitsPerBuildingRequest to and from a JSON object with two required keys,
 * applicationId and buildingRegNumber. fromJson matches each key against the options table by
 * index. It decodes the value with the long or string adapter taken from Moshi and skips keys it
 * does not know. Once the object closes, it builds the request, throwing if either key was absent
 * or explicitly null. toJson writes both keys in that fixed order and rejects a null request.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PMAUnitsPerBuildingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PMAUnitsPerBuildingRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "buildingRegNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buildingRegNumber")

    override fun fromJson(reader: JsonReader): PMAUnitsPerBuildingRequest {
        var applicationId: Long? = null
        var buildingRegNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, each occurrence overwrites the local, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    applicationId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                }

                1 ->
                    buildingRegNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("buildingRegNumber", "buildingRegNumber", reader)

                -1 -> {
                    // On -1 selectName has not consumed the name, so both the name and its value
                    // must be skipped before the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, because a key may appear anywhere in the
        // object.
        return PMAUnitsPerBuildingRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            buildingRegNumber = buildingRegNumber ?: throw Util.missingProperty("buildingRegNumber", "buildingRegNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PMAUnitsPerBuildingRequest?,
    ) {
        // Callers that need to write null must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("buildingRegNumber")
        stringAdapter.toJson(writer, value.buildingRegNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PMAUnitsPerBuildingRequest)"
}
