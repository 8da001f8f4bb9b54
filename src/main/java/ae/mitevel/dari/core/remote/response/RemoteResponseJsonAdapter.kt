/*
 * Reads and writes RemoteResponse<T> as an object with one "result" key. The payload goes to an
 * adapter that Moshi resolves from the concrete type argument passed in types. That argument count
 * is checked at construction, before the payload adapter is looked up.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class RemoteResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<RemoteResponse<T>>() {
    /**
     * This block must stay above the adapter property, because initializers run in order; an empty
     * array would otherwise fail at types[0]. RemoteResponse<RentDetails>, for example, passes
     * [RentDetails].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet<Annotation>(), "result")

    override fun fromJson(reader: JsonReader): RemoteResponse<T> {
        reader.beginObject()
        var result: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null payload and a missing "result" key both produce result = null
                // without an error.
                0 -> result = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteResponse(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableTNullableAnyAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteResponse)"
}
