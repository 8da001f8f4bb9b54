/*
 * Converts SaveContractDetail to and from a JSON object keyed Ammount, StartDate, EndDate and
 * PaidBy. fromJson collects each recognized value into a local, fails on null for the two required
 * fields and accepts null for the two optional ones. It builds the object once the reader has
 * closed it. toJson emits all four keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveContractDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SaveContractDetail>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "Ammount",
        "StartDate",
        "EndDate",
        "PaidBy",
    )

    /**
     * Double::class.javaPrimitiveType is nullable in the Kotlin API but resolves to the primitive
     * double type here, so the !! holds.
     */
    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "amount",
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "startDate",
        )

    /**
     * This is requested for the same String type as stringAdapter and is shared by EndDate and
     * PaidBy. It differs from stringAdapter only in that fromJson does not reject its null result.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "endDate",
        )

    override fun fromJson(reader: JsonReader): SaveContractDetail {
        var selectedName: Int

        var amount: Double? = null
        var startDate: String? = null
        var endDate: String? = null
        var paidBy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Matching is exact and case-sensitive. A key spelled "Amount" or "ammount" returns -1
            // and is skipped, which leaves amount null and raises missingProperty after the loop.
            selectedName = reader.selectName(options)
            when (selectedName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "Ammount", reader)
                    }
                }

                1 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "StartDate", reader)
                    }
                }

                // An explicit null and a missing EndDate both leave endDate null without error.
                2 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    paidBy = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        if (amount == null) {
            throw Util.missingProperty("amount", "Ammount", reader)
        }
        if (startDate == null) {
            throw Util.missingProperty("startDate", "StartDate", reader)
        }
        // The checks above smart-cast amount and startDate to non-null. endDate and paidBy pass
        // through as null when absent.
        return SaveContractDetail(
            amount = amount.toDouble(),
            startDate = startDate,
            endDate = endDate,
            paidBy = paidBy,
        )
    }

    /**
     * Throws on a null detail rather than writing JSON null; callers that need null output wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, detail: SaveContractDetail?) {
        if (detail == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("Ammount")
        doubleAdapter.toJson(writer, detail.amount)
        writer.name("StartDate")
        stringAdapter.toJson(writer, detail.startDate)
        writer.name("EndDate")
        nullableStringAdapter.toJson(writer, detail.endDate)
        writer.name("PaidBy")
        nullableStringAdapter.toJson(writer, detail.paidBy)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SaveContractDetail)"
}
