/*
 * Reads and writes ApplicationGroup as a JSON object with six keys. fromJson stores each known key
 * in a nullable local chosen by its index in options and skips unknown keys. After endObject it
 * requires every field except description, so the order of keys in the input does not matter.
 * toJson emits the keys in options order. The four adapters, one for each value type, are looked
 * up once from the supplied Moshi when this adapter is built.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationGroup>() {

    /**
     * This order fixes the indexes used in fromJson. JSON name is index 0 and fills the property
     * key, while JSON key is index 2 and fills stepKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "description",
        "key",
        "title",
        "mandatory",
        "order"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * This is kept apart from stringAdapter because description alone accepts JSON null, which
     * reaches the constructor as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * mandatory must be a JSON boolean and order must be a JSON number that fits an Int, and
     * neither may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMandatory")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")

    /**
     * Example: {"name":"g1","key":"s1","title":"T","mandatory":true,"order":2} gives key "g1",
     * stepKey "s1" and a null description. Leaving out order instead throws a missing-property
     * error that names order.
     */
    override fun fromJson(reader: JsonReader): ApplicationGroup {
        var key: String? = null
        var description: String? = null
        var stepKey: String? = null
        var title: String? = null
        var isMandatory: Boolean? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key",
                    "name",
                    reader
                )
                // An explicit null and an absent description both leave this null, so the two
                // cases cannot be told apart afterwards.
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> stepKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stepKey",
                    "key",
                    reader
                )
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                4 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMandatory",
                    "mandatory",
                    reader
                )
                5 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order",
                    "order",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationGroup(
            key = key ?: throw Util.missingProperty("key", "name", reader),
            description = description,
            stepKey = stepKey ?: throw Util.missingProperty("stepKey", "key", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isMandatory = isMandatory ?: throw Util.missingProperty(
                "isMandatory",
                "mandatory",
                reader
            ),
            order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * A null description is handed to the writer, and whether it appears in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.key)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("key")
        stringAdapter.toJson(writer, value_.stepKey)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApplicationGroup")
        append(')')
    }

}
