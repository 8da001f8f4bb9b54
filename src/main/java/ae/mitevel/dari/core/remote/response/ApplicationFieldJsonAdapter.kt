/*
 * Converts ApplicationField to and from JSON with Moshi, delegating each property to an adapter
 * fetched once in the constructor. Reading collects every known key into a nullable local and
 * skips unknown keys. It then calls the constructor directly, because ApplicationField declares no
 * default values, so no mask or reflective constructor is needed. Five properties are required: a
 * JSON null fails at its branch, and an absent key fails at construction. Writing emits all
 * sixteen keys in the same order and under the same JSON names.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApplicationFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationField>() {
    /**
     * The indexes in this list drive the when in fromJson. "name" is index 0 and feeds key, while
     * "key" is index 2 and feeds stepKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "panelName", "key", "attributeSubType", "order",
        "mandatory", "title", "mask", "prefix", "hint", "errorMsg",
        "inputType", "value", "values", "other", "description"
    )

    /**
     * Typed String? but used for the three required strings; the elvis at each use rejects a null
     * result.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupKey")

    /**
     * Requested with the primitive class, because order and isMandatory are non-null properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMandatory")

    /**
     * Types.newParameterizedType builds List<ApplicationFieldValues>, so Moshi resolves a list
     * adapter whose elements use the ApplicationFieldValues adapter. A JSON null leaves values
     * null.
     */
    private val nullableListOfApplicationFieldValuesAdapter: JsonAdapter<List<ApplicationFieldValues>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApplicationFieldValues::class.java
            ), emptySet(), "values"
        )

    override fun fromJson(reader: JsonReader): ApplicationField {
        // All locals start null, so a null after the loop means the key was missing or its value
        // was JSON null.
        var key: String? = null
        var groupKey: String? = null
        var stepKey: String? = null
        var type: String? = null
        var order: Int? = null
        var isMandatory: Boolean? = null
        var title: String? = null
        var mask: String? = null
        var prefix: String? = null
        var hint: String? = null
        var errorMsg: String? = null
        var inputType: String? = null
        var value: String? = null
        var values: List<ApplicationFieldValues>? = null
        var other: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and the JSON key, here key and name.
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "name", reader)

                1 -> groupKey = nullableStringAdapter.fromJson(reader)
                2 -> stepKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stepKey", "key", reader)

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "attributeSubType", reader)

                4 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                5 -> isMandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMandatory", "mandatory", reader)

                6 -> title = nullableStringAdapter.fromJson(reader)
                7 -> mask = nullableStringAdapter.fromJson(reader)
                8 -> prefix = nullableStringAdapter.fromJson(reader)
                9 -> hint = nullableStringAdapter.fromJson(reader)
                10 -> errorMsg = nullableStringAdapter.fromJson(reader)
                11 -> inputType = nullableStringAdapter.fromJson(reader)
                12 -> value = nullableStringAdapter.fromJson(reader)
                13 -> values = nullableListOfApplicationFieldValuesAdapter.fromJson(reader)
                14 -> other = nullableStringAdapter.fromJson(reader)
                15 -> description = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra JSON fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name":"a","key":"b","attributeSubType":"c","order":1} reaches this point
        // with isMandatory still null, so missingProperty("isMandatory", "mandatory") is thrown.
        // Optional properties simply stay null.
        return ApplicationField(
            key = key ?: throw Util.missingProperty("key", "name", reader),
            groupKey = groupKey,
            stepKey = stepKey ?: throw Util.missingProperty("stepKey", "key", reader),
            type = type ?: throw Util.missingProperty("type", "attributeSubType", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            isMandatory = isMandatory ?: throw Util.missingProperty(
                "isMandatory",
                "mandatory",
                reader
            ),
            title = title,
            mask = mask,
            prefix = prefix,
            hint = hint,
            errorMsg = errorMsg,
            inputType = inputType,
            value = value,
            values = values,
            other = other,
            description = description
        )
    }

    /**
     * Key names here mirror the options table, so the written output reads back through fromJson
     * with the same property mapping.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationField?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.key)
        writer.name("panelName")
        nullableStringAdapter.toJson(writer, value.groupKey)
        writer.name("key")
        stringAdapter.toJson(writer, value.stepKey)
        writer.name("attributeSubType")
        stringAdapter.toJson(writer, value.type)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.isMandatory)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value.mask)
        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value.prefix)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value.hint)
        writer.name("errorMsg")
        nullableStringAdapter.toJson(writer, value.errorMsg)
        writer.name("inputType")
        nullableStringAdapter.toJson(writer, value.inputType)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("values")
        nullableListOfApplicationFieldValuesAdapter.toJson(writer, value.values)
        writer.name("other")
        nullableStringAdapter.toJson(writer, value.other)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationField)".trimIndent()
}
