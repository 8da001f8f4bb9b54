/*
 * Converts TaskResponseContainer to and from a JSON object with the keys tasks and recordsTotal.
 * The task list goes through a Moshi adapter for List<TaskResponse>, so each element is handled by
 * whatever adapter Moshi resolves for TaskResponse. The count goes through a primitive int
 * adapter. fromJson rejects a null or absent recordsTotal, while tasks may be null or missing.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaskResponseContainerJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponseContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tasks", "recordsTotal")

    private val nullableListOfTaskResponseAdapter: JsonAdapter<List<TaskResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TaskResponse::class.java),
            emptySet(),
            "tasks"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): TaskResponseContainer {
        var tasks: List<TaskResponse>? = null
        // It is kept nullable so that an absent key can be told apart from a read value such as 0.
        var totalCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tasks = nullableListOfTaskResponseAdapter.fromJson(reader)
                // An explicit JSON null for recordsTotal fails here, before the object ends.
                1 -> totalCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalCount", "recordsTotal", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TaskResponseContainer(
            tasks,
                totalCount
                ?: throw Util.missingProperty("totalCount", "recordsTotal", reader)
            ,
        )
    }

    override fun toJson(writer: JsonWriter, value: TaskResponseContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tasks")
        nullableListOfTaskResponseAdapter.toJson(writer, value.tasks)
        writer.name("recordsTotal")
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaskResponseContainer)"
}
