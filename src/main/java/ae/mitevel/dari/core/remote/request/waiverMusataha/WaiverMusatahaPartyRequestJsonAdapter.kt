/*
 * Reads and writes WaiverMusatahaPartyRequest as a JSON object with the keys userId, companyId and
 * transactionShare. Every field is nullable, so fromJson never throws for a missing or null key;
 * either case just leaves that field null. Keys not in options are skipped with their values.
 * toJson writes the three keys in a fixed order, passing null values through to the writer.
 */
package ae.mitevel.dari.core.remote.request.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WaiverMusatahaPartyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WaiverMusatahaPartyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "companyId",
        "transactionShare")

    /**
     * javaObjectType gives the boxed Long, so the adapter can return null; the same adapter serves
     * both userId and companyId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "userId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "transactionShare")

    override fun fromJson(reader: JsonReader): WaiverMusatahaPartyRequest {
        var userId: Long? = null
        var companyId: Long? = null
        var transactionShare: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key repeated in the input overwrites the earlier value.
                0 -> userId = nullableLongAdapter.fromJson(reader)
                1 -> companyId = nullableLongAdapter.fromJson(reader)
                2 -> transactionShare = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WaiverMusatahaPartyRequest(
            userId = userId, companyId = companyId, transactionShare = transactionShare)
    }

    override fun toJson(writer: JsonWriter, value: WaiverMusatahaPartyRequest?) {
        // A null party is rejected here; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("transactionShare")
        nullableDoubleAdapter.toJson(writer, value.transactionShare)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("WaiverMusatahaPartyRequest")
        append(')')
    }

}
