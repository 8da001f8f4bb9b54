/*
 * Reads and writes ApplicationUnitRequest as a JSON object with Moshi, treating applicationId as
 * mandatory and buildingRegNumber as optional. Reading collects values into nullable locals while
 * walking the keys and checks that applicationId arrived before building the object. Unknown keys
 * are skipped, and a repeated key keeps its last value.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationUnitRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationUnitRequest>() {

    val options: JsonReader.Options = JsonReader.Options.of("applicationId", "buildingRegNumber")
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "buildingRegNumber")

    override fun fromJson(reader: JsonReader): ApplicationUnitRequest {
        reader.beginObject()
        // Boxed as Long? so null can mean the key has not been seen yet; the non-null property is
        // filled only after the check below.
        var applicationId: Long? = null
        var buildingRegNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    // An explicit null for applicationId fails at once with a JsonDataException
                    // naming the field and reader path.
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }
                1 -> {
                    buildingRegNumber = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // A missing applicationId fails here, after the object is closed; a missing
        // buildingRegNumber is simply passed as null because that parameter has no default.
        if (applicationId == null) {
             throw Util.missingProperty("applicationId", "applicationId", reader)
        }

        return ApplicationUnitRequest(
            applicationId,
            buildingRegNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicationUnitRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("buildingRegNumber")
        nullableStringAdapter.toJson(writer, value.buildingRegNumber)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationUnitRequest)"
    }
}
