/*
 * Converts ElmsProjectContainer to and from JSON with Moshi. fromJson reads one object in a single
 * pass and matches each key against a fixed options table. It passes each value to a delegate
 * adapter that is built once from the Moshi instance when the adapter is constructed. An explicit
 * JSON null throws as soon as it is read, while an absent key leaves its local null until the
 * object closes, and then a missing-property error is thrown. toJson writes the same three keys in
 * a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ElmsProjectContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ElmsProjectContainer>() {
    /**
     * The index order here must match the when branches in fromJson: totalPages is 0, recordsTotal
     * is 1 and projects is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalPages", "recordsTotal", "projects")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalPages")

    private val listOfElmsProjectResponseAdapter: JsonAdapter<List<ElmsProjectResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ElmsProjectResponse::class.java), emptySet(), "projects")

    override fun fromJson(reader: JsonReader): ElmsProjectContainer {
        var totalPages: Int? = null
        var recordsTotal: Int? = null
        var projects: List<ElmsProjectResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, so extra
            // fields are skipped instead of causing a failure.
            when (reader.selectName(options)) {
                // If a key appears twice, the later value simply overwrites the earlier one.
                0 -> totalPages =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)

                1 -> recordsTotal =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recordsTotal",
                        "recordsTotal",
                        reader,
                    )

                2 ->
                    projects =
                        listOfElmsProjectResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "projects",
                            "projects",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"totalPages":2,"projects":[]} throws here for recordsTotal, because that
        // key never appeared.
        return ElmsProjectContainer(
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            recordsTotal = recordsTotal ?: throw Util.missingProperty("recordsTotal", "recordsTotal", reader),
            projects = projects ?: throw Util.missingProperty("projects", "projects", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ElmsProjectContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)

        writer.name("recordsTotal")
        intAdapter.toJson(writer, value.recordsTotal)

        writer.name("projects")
        listOfElmsProjectResponseAdapter.toJson(writer, value.projects)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ElmsProjectContainer)"
}
