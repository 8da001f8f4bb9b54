/*
 * Reads and writes a Mortgage as a JSON object with three nested parts. Each part goes through an
 * adapter for its own type, which the given Moshi supplies at construction. fromJson gathers the
 * parts by key in any order, skips unknown keys and leaves absent ones null before building the
 * Mortgage. toJson writes the three keys in a fixed order.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MortgageJsonAdapter(moshi: Moshi) : JsonAdapter<Mortgage>() {
    /**
     * Indexes 0 to 2 follow this key order and match the when branches in fromJson. Reordering the
     * keys means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "propertyDetails",
        "bankDetails",
        "details",
    )

    private val nullablePropertyDetailsAdapter: JsonAdapter<PropertyDetails?> = moshi.adapter<PropertyDetails?>(
        PropertyDetails::class.java,
        emptySet(),
        "propertyDetails",
    )
    private val nullableOffPlanBankDetailsAdapter: JsonAdapter<OffPlanBankDetails?> = moshi.adapter<OffPlanBankDetails?>(
        OffPlanBankDetails::class.java,
        emptySet(),
        "bankDetails",
    )
    private val nullableOffPlanMortgageDetailsInfoAdapter: JsonAdapter<OffPlanMortgageDetailsInfo?> =
        moshi.adapter<OffPlanMortgageDetailsInfo?>(
            OffPlanMortgageDetailsInfo::class.java,
            emptySet(),
            "details",
        )

    /**
     * A repeated key overwrites the earlier value. Any unlisted key, for example "status", has its
     * name and whole value skipped, because selectName returns -1 without consuming the name.
     */
    override fun fromJson(reader: JsonReader): Mortgage {
        var propertyDetails: PropertyDetails? = null
        var bankDetails: OffPlanBankDetails? = null
        var details: OffPlanMortgageDetailsInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> propertyDetails = nullablePropertyDetailsAdapter.fromJson(reader)
                1 -> bankDetails = nullableOffPlanBankDetailsAdapter.fromJson(reader)
                2 -> details = nullableOffPlanMortgageDetailsInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Mortgage(
            propertyDetails = propertyDetails,
            bankDetails = bankDetails,
            details = details,
        )
    }

    /**
     * A null Mortgage is refused here; wrap the adapter with nullSafe() to allow it. Null parts
     * are still written by name, and the writer's serializeNulls setting decides whether they
     * appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: Mortgage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("propertyDetails")
        nullablePropertyDetailsAdapter.toJson(
            writer,
            value_.propertyDetails,
        )
        writer.name("bankDetails")
        nullableOffPlanBankDetailsAdapter.toJson(
            writer,
            value_.bankDetails,
        )
        writer.name("details")
        nullableOffPlanMortgageDetailsInfoAdapter.toJson(
            writer,
            value_.details,
        )
        writer.endObject()
    }

    /**
     * 30 is the exact length of GeneratedJsonAdapter(Mortgage): 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Mortgage").append(')')
    }
}
