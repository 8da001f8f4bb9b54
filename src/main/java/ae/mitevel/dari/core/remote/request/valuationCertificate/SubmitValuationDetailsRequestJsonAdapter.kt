/*
 * Converts SubmitValuationDetailsRequest to and from a JSON object with Moshi. Reading matches
 * each key against a fixed list of seven names and decodes its value with a nullable Long, Double
 * or String adapter that Moshi supplies when the adapter is built, then builds the request from
 * whatever was found. Writing emits all seven keys in that same order. The name constants in the
 * companion object tie the name list, the read dispatch and the written keys together, so their
 * order must stay aligned with the indices in fromJson.
 */
package ae.mitevel.dari.core.remote.request.valuationCertificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection", "ClassName")
class SubmitValuationDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitValuationDetailsRequest>() {
    /**
     * selectName returns a key's position in this list, so index 0 is applicationId and index 6 is
     * valuationPurposeId; reordering the list remaps every when branch below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        NAME_0,
        NAME_1,
        NAME_2,
        NAME_3,
        NAME_4,
        NAME_5,
        NAME_6
    )

    /**
     * One nullable Long adapter serves both applicationId and valuationPurposeId, and the Double
     * adapter serves all three amounts.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        NAME_0
    )

    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        NAME_1
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "valuationRemarks"
    )

    /**
     * Keys absent from the input leave their local as null, and a key given twice keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): SubmitValuationDetailsRequest {
        var applicationId: Long? = null
        var maintenanceCost: Double? = null
        var sellingPrice: Double? = null
        var serviceCharges: Double? = null
        var valuationRemarks: String? = null
        var valuationDescription: String? = null
        var valuationPurposeId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationId = this@SubmitValuationDetailsRequestJsonAdapter.nullableLongAdapter.fromJson(
                        reader
                    )
                }

                1 -> {
                    maintenanceCost = this@SubmitValuationDetailsRequestJsonAdapter.nullableDoubleAdapter.fromJson(
                        reader
                    )
                }

                2 -> sellingPrice =
                    this@SubmitValuationDetailsRequestJsonAdapter.nullableDoubleAdapter.fromJson(
                        reader
                    )

                3 -> {
                    serviceCharges = this@SubmitValuationDetailsRequestJsonAdapter.nullableDoubleAdapter.fromJson(
                        reader
                    )
                }

                4 -> valuationRemarks =
                    this@SubmitValuationDetailsRequestJsonAdapter.nullableStringAdapter.fromJson(
                        reader
                    )

                5 -> valuationDescription =
                    this@SubmitValuationDetailsRequestJsonAdapter.nullableStringAdapter.fromJson(
                        reader
                    )

                6 -> {
                    valuationPurposeId = this@SubmitValuationDetailsRequestJsonAdapter.nullableLongAdapter.fromJson(
                        reader
                    )
                }

                -1 -> {
                    // An unrecognised key and its value, nested objects included, are skipped so
                    // that extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitValuationDetailsRequest(
            applicationId = applicationId,
            maintenanceCost = maintenanceCost,
            sellingPrice = sellingPrice,
            servicesCharges = serviceCharges,
            valuationRemarks = valuationRemarks,
            valuationDescription = valuationDescription,
            valuationPurposeId = valuationPurposeId
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitValuationDetailsRequest?) {
        // A null request is rejected rather than written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Every key is written even when its property is null; each null is passed to the nullable
        // adapter, so whether it appears as JSON null depends on the writer's serializeNulls
        // setting.
        writer.name(NAME_0)
        this.nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name(NAME_1)
        this.nullableDoubleAdapter.toJson(writer, value.maintenanceCost)
        writer.name(NAME_2)
        this.nullableDoubleAdapter.toJson(writer, value.sellingPrice)
        writer.name(NAME_3)
        this.nullableDoubleAdapter.toJson(writer, value.servicesCharges)
        writer.name("valuationRemarks")
        this.nullableStringAdapter.toJson(writer, value.valuationRemarks)
        writer.name("valuationDescription")
        this.nullableStringAdapter.toJson(writer, value.valuationDescription)
        writer.name(NAME_6)
        this.nullableLongAdapter.toJson(writer, value.valuationPurposeId)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length of the result: 21 for the prefix, 29 for the type name and 1 for
        // the closing parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("SubmitValuationDetailsRequest")
            append(')')
        }
    }

    companion object {
        private const val NAME_0 = "applicationId"
        private const val NAME_1 = "maintenanceCost"
        private const val NAME_2 = "sellingPrice"
        private const val NAME_3 = "serviceCharges"
        private const val NAME_4 = "valuationRemarks"
        private const val NAME_5 = "valuationDescription"
        private const val NAME_6 = "valuationPurposeId"
    }
}
