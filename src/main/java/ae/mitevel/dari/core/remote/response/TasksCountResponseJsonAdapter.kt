/*
 * Converts between JSON and TasksCountResponse, whose two fields are each a map from string keys
 * to long counts. Reading walks the object once and matches each key against a fixed option list.
 * Both known keys go through one shared map adapter, and any other key is skipped. Both fields
 * must appear with non-null values or the parse fails. Writing emits the same two keys in a fixed
 * order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TasksCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TasksCountResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("usersTasksCount", "companiesTasksCount")

    /**
     * Built once per adapter instance and shared by both fields. Long is requested as its boxed
     * Java type because map values must be objects.
     */
    private val mapOfStringLongAdapter: JsonAdapter<Map<String, Long>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Long::class.javaObjectType
        ),
        emptySet(), "usersTasksCount"
    )

    override fun fromJson(reader: JsonReader): TasksCountResponse {
        var usersTasksCount: Map<String, Long>? = null
        var companiesTasksCount: Map<String, Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options (0 or 1 here) or -1 for any other
            // key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> usersTasksCount =
                    mapOfStringLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "usersTasksCount",
                        "usersTasksCount",
                        reader
                    )

                1 -> companiesTasksCount =
                    mapOfStringLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companiesTasksCount",
                        "companiesTasksCount",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, since an explicit JSON null was already
        // rejected inside the loop. For example, an object holding only usersTasksCount fails on
        // companiesTasksCount.
        return TasksCountResponse(
            usersTasksCount = usersTasksCount
                ?: throw Util.missingProperty("usersTasksCount", "usersTasksCount", reader),
            companiesTasksCount = companiesTasksCount
                ?: throw Util.missingProperty("companiesTasksCount", "companiesTasksCount", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TasksCountResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usersTasksCount")
        mapOfStringLongAdapter.toJson(
            writer,
            value_.usersTasksCount
        )
        writer.name("companiesTasksCount")
        mapOfStringLongAdapter.toJson(
            writer,
            value_.companiesTasksCount
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TasksCountResponse").append(')')
    }
}
