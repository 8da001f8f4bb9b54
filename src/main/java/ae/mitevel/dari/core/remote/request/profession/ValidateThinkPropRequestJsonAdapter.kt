/*
 * Converts ValidateThinkPropRequest to and from a JSON object with the keys type, emId and
 * professionType. Only type is required: a null or absent type ends reading with an exception,
 * while the other two fields fall back to null. Unknown keys are skipped, and writing names all
 * three keys in order.
 */
package ae.mitevel.dari.core.remote.request.profession

internal class ValidateThinkPropRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ValidateThinkPropRequest>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "type",
        "emId",
        "professionType",
    )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        kotlin.collections.emptySet(),
        "type",
    )

    /**
     * Shared by emId and professionType; unlike stringAdapter, which is used for type, it accepts
     * JSON null.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        kotlin.collections.emptySet(),
        "emId",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ValidateThinkPropRequest {
        reader.beginObject()
        var type: String? = null
        var emId: String? = null
        var professionType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type is rejected here; if type is absent, the check in the
                // constructor call below rejects it instead.
                0 -> type = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                1 -> emId = nullableStringAdapter.fromJson(reader)
                2 -> professionType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateThinkPropRequest(
            type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
            emId = emId,
            professionType = professionType,
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, `value_`: ValidateThinkPropRequest?): Unit {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value_`.type)
        writer.name("emId")
        // A null emId or professionType is passed to the nullable adapter, and the writer's
        // serializeNulls setting decides whether the key then appears.
        nullableStringAdapter.toJson(writer, `value_`.emId)
        writer.name("professionType")
        nullableStringAdapter.toJson(writer, `value_`.professionType)
        writer.endObject()
    }

    /**
     * 46 is the 21-character prefix plus the 24-character type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 46) {
        append("GeneratedJsonAdapter(").append("ValidateThinkPropRequest").append(')')
    }
}
