/*
 * Converts UpdateCustomerRequest to and from JSON; applicationId and workflowKey are required and
 * the two detail objects are optional. Nested objects go to the BasicDetails and ThinkPropDetails
 * adapters taken from the same Moshi instance, so those adapters' own rules apply inside the
 * nested objects. Writing names the four keys in option order.
 */
package ae.mitevel.dari.core.remote.request.profession

import ae.mitevel.dari.core.remote.response.professional.ThinkPropDetails

internal class UpdateCustomerRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<UpdateCustomerRequest>() {
    /**
     * Index 2 matches the JSON key basicDetail, not the property name, and toJson writes the same
     * key, so a written request reads back.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "applicationId",
        "workflowKey",
        "basicDetail",
        "thinkPropDetails",
    )

    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        kotlin.collections.emptySet(),
        "applicationId",
    )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        kotlin.collections.emptySet(),
        "workflowKey",
    )

    private val nullableBasicDetailsAdapter: com.squareup.moshi.JsonAdapter<BasicDetails?> =
        moshi.adapter<BasicDetails?>(
            BasicDetails::class.java,
            kotlin.collections.emptySet(),
            "basicDetails",
        )

    private val nullableThinkPropDetailsAdapter: com.squareup.moshi.JsonAdapter<ThinkPropDetails?> =
        moshi.adapter<ThinkPropDetails?>(
            ThinkPropDetails::class.java,
            kotlin.collections.emptySet(),
            "thinkPropDetails",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UpdateCustomerRequest {
        reader.beginObject()
        // The required fields start as null so that, after the loop, fromJson can tell whether
        // their keys ever appeared.
        var applicationId: Long? = null
        var workflowKey: String? = null
        var basicDetails: BasicDetails? = null
        var thinkPropDetails: ThinkPropDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once here, while a key that never
                // appears fails only after the loop, through missingProperty.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> workflowKey = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("workflowKey", "workflowKey", reader)
                2 -> basicDetails = nullableBasicDetailsAdapter.fromJson(reader)
                3 -> thinkPropDetails = nullableThinkPropDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping keeps the reader aligned on the next name even when the unknown
                    // value is an array or an object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"workflowKey":"x"} with no applicationId reaches this point and throws
        // missingProperty for applicationId; absent details simply stay null.
        return UpdateCustomerRequest(
            applicationId = applicationId ?: throw com.squareup.moshi.internal.Util.missingProperty("applicationId", "applicationId", reader),
            workflowKey = workflowKey ?: throw com.squareup.moshi.internal.Util.missingProperty("workflowKey", "workflowKey", reader),
            basicDetails = basicDetails,
            thinkPropDetails = thinkPropDetails,
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, `value_`: UpdateCustomerRequest?): Unit {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, `value_`.applicationId)
        writer.name("workflowKey")
        stringAdapter.toJson(writer, `value_`.workflowKey)
        writer.name("basicDetail")
        nullableBasicDetailsAdapter.toJson(writer, `value_`.basicDetails)
        writer.name("thinkPropDetails")
        nullableThinkPropDetailsAdapter.toJson(writer, `value_`.thinkPropDetails)
        writer.endObject()
    }

    /**
     * Capacity 43 equals the length of the built text: a 21-character prefix, the 21-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter(").append("UpdateCustomerRequest").append(')')
    }
}
