/*
 * Maps ApplicationStep to and from a JSON object with the keys key, groupKey, stageKey, name and
 * squence. groupKey feeds workFlowGroupKey and squence feeds sequence. key, name and sequence are
 * required: an explicit null fails as soon as it is read, and an absent key fails after the object
 * closes. The same wire names are used when writing, so output written here reads back through
 * fromJson unchanged.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationStepJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationStep>() {

    /**
     * Indices 0 to 4 in this list are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "groupKey",
        "stageKey",
        "name",
        "squence"
    )

    /**
     * Shared by the two required text keys, key and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "key"
    )

    /**
     * Shared by groupKey and stageKey, which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "workFlowGroupKey"
    )

    /**
     * Primitive int adapter for the required sequence.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "sequence"
    )

    override fun fromJson(reader: JsonReader): ApplicationStep {
        var key: String? = null
        var workFlowGroupKey: String? = null
        var stageKey: String? = null
        var name: String? = null
        // Nullable locals record which required keys were seen, and a duplicate key keeps its last
        // value.
        var sequence: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull(
                            "key",
                            "key",
                            reader
                        )
                    }
                }

                1 -> workFlowGroupKey = nullableStringAdapter.fromJson(reader)

                2 -> stageKey = nullableStringAdapter.fromJson(reader)

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }

                4 -> {
                    sequence = intAdapter.fromJson(reader)
                    if (sequence == null) {
                        throw Util.unexpectedNull(
                            "sequence",
                            "squence",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked in argument order, so if both key and name are absent the
        // error names key.
        return ApplicationStep(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            workFlowGroupKey = workFlowGroupKey,
            stageKey = stageKey,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sequence = sequence ?: throw Util.missingProperty(
                "sequence",
                "squence",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationStep?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        // workFlowGroupKey goes out as groupKey, matching the name read in fromJson.
        writer.name("groupKey")
        nullableStringAdapter.toJson(writer, value_.workFlowGroupKey)

        writer.name("stageKey")
        nullableStringAdapter.toJson(writer, value_.stageKey)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        // sequence is written under squence, so fromJson picks it up as index 4.
        writer.name("squence")
        intAdapter.toJson(writer, value_.sequence)

        writer.endObject()
    }

    /**
     * 37 = 21 + 15 + 1 characters of GeneratedJsonAdapter(ApplicationStep).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
            .append("ApplicationStep")
            .append(')')
    }
}
