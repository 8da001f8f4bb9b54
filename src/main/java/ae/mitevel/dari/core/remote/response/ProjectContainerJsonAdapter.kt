/*
 * Reads and writes ProjectContainer JSON in which totalPages, recordsTotal and projects must all
 * be present and non-null. fromJson fills nullable locals by option position. It fails at once on
 * an explicit null and fails at construction on an absent key. Nested project objects are
 * converted by the list adapter, which Moshi assembles from its own ProjectResponse adapter.
 * toJson writes the three keys in the same order as options.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectContainer>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalPages", "recordsTotal", "projects"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalPages")
    /**
     * The parameterized List type lets Moshi build a list adapter whose elements go through
     * whichever ProjectResponse adapter it resolves, so nested parsing rules live there.
     */
    private val listOfProjectResponseAdapter: JsonAdapter<List<ProjectResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProjectResponse::class.java), emptySet(), "projects"
    )

    override fun fromJson(reader: JsonReader): ProjectContainer {
        reader.beginObject()
        var totalPages: Int? = null; var recordsTotal: Int? = null; var projects: List<ProjectResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) throw Util.unexpectedNull("totalPages", "totalPages", reader) }
                1 -> { recordsTotal = intAdapter.fromJson(reader)
                    if (recordsTotal == null) throw Util.unexpectedNull("recordsTotal", "recordsTotal", reader) }
                // An empty array yields an empty list and is accepted; only a null or absent
                // projects key fails.
                2 -> { projects = listOfProjectResponseAdapter.fromJson(reader)
                    if (projects == null) throw Util.unexpectedNull("projects", "projects", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: {"totalPages": 3, "recordsTotal": 25} passes the loop but throws
        // missingProperty for projects here. Counters are stored as read; nothing checks them
        // against the list size.
        return ProjectContainer(
            totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            recordsTotal ?: throw Util.missingProperty("recordsTotal", "recordsTotal", reader),
            projects ?: throw Util.missingProperty("projects", "projects", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectContainer?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalPages"); intAdapter.toJson(writer, value.totalPages)
        writer.name("recordsTotal"); intAdapter.toJson(writer, value.recordsTotal)
        writer.name("projects"); listOfProjectResponseAdapter.toJson(writer, value.projects)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProjectContainer)"
}
