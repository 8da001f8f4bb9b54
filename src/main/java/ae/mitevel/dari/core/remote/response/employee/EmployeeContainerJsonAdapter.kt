/*
 * Converts EmployeeContainer to and from JSON with Moshi, delegating the single result value to an
 * EmployeeResponse adapter. fromJson reads the whole object, skipping unknown keys, and fails when
 * result is null or absent. toJson writes that one key.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmployeeContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeContainer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val employeeResponseAdapter: JsonAdapter<EmployeeResponse> =
        moshi.adapter(EmployeeResponse::class.java, emptySet(), "employeeResponse")

    override fun fromJson(reader: JsonReader): EmployeeContainer {
        var employeeResponse: EmployeeResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for result throws at once, naming both the property and its JSON
                // key; a repeated result key keeps the last value.
                0 -> employeeResponse = employeeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "employeeResponse", "result", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the object is closed, so a result key that never appeared throws here
        // rather than building a container with a null response.
        return EmployeeContainer(
            employeeResponse ?: throw Util.missingProperty(
                "employeeResponse",
                "result",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: EmployeeContainer?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        employeeResponseAdapter.toJson(writer, value.employeeResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmployeeContainer)"
}
