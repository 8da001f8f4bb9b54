/*
 * Converts SaveWaiverMusatahaApplicationRequest to and from JSON. fromJson walks the object's keys
 * and matches each against options by index. It reads each value with the adapter for its type
 * into a nullable local, then builds the request. It throws when a required field is missing or
 * null, and fills key, priority and isDraft from their defaults when they are absent. toJson
 * writes all seven keys in a fixed order, and both directions carry feePaidBy under the JSON name
 * selectedPartyToPay.
 */
package ae.mitevel.dari.core.remote.request.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaveWaiverMusatahaApplicationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveWaiverMusatahaApplicationRequest>() {
    /**
     * The index order here must match the when branches in fromJson (0 is applicationId, 3 is
     * selectedPartyToPay, 6 is isDraft), so reordering names without renumbering would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "tenants",
        "buyers", "selectedPartyToPay", "key", "priority", "isDraft")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "applicationId")

    /**
     * One list adapter serves both tenants and buyers; the last argument only names the property
     * in error messages.
     */
    private val listOfWaiverMusatahaPartyRequestAdapter:
            JsonAdapter<List<WaiverMusatahaPartyRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WaiverMusatahaPartyRequest::class.java),
            emptySet(), "tenants")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "feePaidBy")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "priority")

    override fun fromJson(reader: JsonReader): SaveWaiverMusatahaApplicationRequest {
        var applicationId: Long? = null
        var tenants: List<WaiverMusatahaPartyRequest>? = null
        var buyers: List<WaiverMusatahaPartyRequest>? = null
        var feePaidBy: String? = null
        var key: String? = null
        var priority: Boolean? = null
        var isDraft: Boolean? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value, since each branch just
        // reassigns its local.
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; that key and its whole value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is an error for every field, even one with a default,
                // rather than falling back to that default.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applicationId", "applicationId", reader)
                1 -> tenants = listOfWaiverMusatahaPartyRequestAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tenants", "tenants", reader)
                2 -> buyers = listOfWaiverMusatahaPartyRequestAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("buyers", "buyers", reader)
                // Errors report both the property name feePaidBy and the JSON name
                // selectedPartyToPay.
                3 -> feePaidBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feePaidBy",
                    "selectedPartyToPay", reader)
                4 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)
                5 -> priority = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "priority", "priority", reader)
                6 -> isDraft = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDraft",
                    "isDraft", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. The four required fields then throw
        // missingProperty, while the other three take the constructor's defaults. For example,
        // {"applicationId":1,"tenants":[],"buyers":[],"selectedPartyToPay":"x"} yields key
        // selling-details, priority true and isDraft false.
        return SaveWaiverMusatahaApplicationRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                "applicationId", reader), tenants = tenants ?: throw Util.missingProperty("tenants",
                "tenants", reader), buyers = buyers ?: throw Util.missingProperty("buyers", "buyers",
                reader), feePaidBy = feePaidBy ?: throw Util.missingProperty("feePaidBy",
                "selectedPartyToPay", reader), key = key ?: "selling-details",
            priority = priority ?: true, isDraft = isDraft ?: false)
    }

    override fun toJson(writer: JsonWriter, value: SaveWaiverMusatahaApplicationRequest?) {
        // A null value is rejected; a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        // Defaulted fields are written even when they hold their defaults, so the output never
        // relies on the reader's defaults.
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("tenants")
        listOfWaiverMusatahaPartyRequestAdapter.toJson(writer, value.tenants)
        writer.name("buyers")
        listOfWaiverMusatahaPartyRequestAdapter.toJson(writer, value.buyers)
        writer.name("selectedPartyToPay")
        stringAdapter.toJson(writer, value.feePaidBy)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("priority")
        booleanAdapter.toJson(writer, value.priority)
        writer.name("isDraft")
        booleanAdapter.toJson(writer, value.isDraft)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("SaveWaiverMusatahaApplicationRequest")
        append(')')
    }

}
