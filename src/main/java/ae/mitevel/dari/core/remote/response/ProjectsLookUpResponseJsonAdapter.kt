/*
 * Reads and writes ProjectsLookUpResponse, an object whose one required key, projects, holds a
 * list of ProjectLookUpResponse. The list adapter is built once from a parameterized List type,
 * which lets Moshi find the element adapter. Unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProjectsLookUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectsLookUpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("projects")
    private val listOfProjectLookUpResponseAdapter: JsonAdapter<List<ProjectLookUpResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProjectLookUpResponse::class.java,
        ),
        emptySet(),
        "projects"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProjectsLookUpResponse)"

    override fun fromJson(reader: JsonReader): ProjectsLookUpResponse {
        var projects: List<ProjectLookUpResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null list throws unexpectedNull, while an empty array is accepted
                // and gives an empty list.
                0 -> projects = listOfProjectLookUpResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "projects",
                    "projects",
                    reader
                )
            }
        }
        reader.endObject()
        // If projects never appeared, construction fails with missingProperty rather than
        // producing an empty list.
        return ProjectsLookUpResponse(projects = projects ?: throw Util.missingProperty(
            "projects",
            "projects",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value_: ProjectsLookUpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projects")
        listOfProjectLookUpResponseAdapter.toJson(writer, value_.projects)
        writer.endObject()
    }
}
