/*
 * Converts between ApplicationResponseContainer and JSON objects with the keys applications and
 * recordsTotal, with recordsTotal mapped to the totalCount property. The nested adapters are
 * resolved from the Moshi instance once in the constructor and reused by fromJson and toJson.
 * Reading accepts keys in any order and keeps the last value seen for a repeated key. The
 * container is built only after the object closes.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplicationResponseContainerJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationResponseContainer>() {

    /**
     * Positions in this list are what selectName returns, so in fromJson 0 means applications and
     * 1 means recordsTotal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applications", "recordsTotal")

    private val nullableListOfApplicationResponseAdapter:
            JsonAdapter<List<ApplicationResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApplicationResponse::class.java
            ), emptySet(), "applications"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "totalCount"
    )

    override fun fromJson(reader: JsonReader): ApplicationResponseContainer {
        var applications: List<ApplicationResponse>? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applications = nullableListOfApplicationResponseAdapter.fromJson(reader)
                }
                1 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull(
                            "totalCount",
                            "recordsTotal",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader is positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // totalCount must have been read, so a missing recordsTotal raises a missing-property
        // error. A missing applications key just leaves the list null.
        return ApplicationResponseContainer(
            applications = applications,
            totalCount = totalCount ?: throw Util.missingProperty(
                "totalCount",
                "recordsTotal",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationResponseContainer?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("applications")
        nullableListOfApplicationResponseAdapter.toJson(writer, value_.applications)
        writer.name("recordsTotal")
        intAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }

    /**
     * The capacity 50 is the exact length of GeneratedJsonAdapter(ApplicationResponseContainer):
     * 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ApplicationResponseContainer").append(')')
    }
}
