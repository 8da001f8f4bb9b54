/*
 * Converts ValuationDetails to and from JSON with Moshi. Three adapters, for Long, String and
 * Double, are shared by the seven nullable properties. Reading starts every property at null,
 * fills in the ones whose keys appear, and skips unknown keys, so an empty object yields a
 * ValuationDetails with all fields null. Writing emits all seven keys in options order, and a null
 * value to write throws unless the adapter is wrapped with nullSafe().
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValuationDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValuationDetails>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with branches
     * 0 to 6 in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "dariValueApplicationNumber",
            "valuationDescription",
            "valuationRemarks",
            "maintenanceCost",
            "sellingPrice",
            "serviceCharges",
            "valuationPurposeId",
        )

    /**
     * javaObjectType selects the boxed java.lang.Long rather than the primitive long, matching the
     * nullable property type; dariValueApplicationNumber and valuationPurposeId both use it.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "dariValueApplicationNumber",
        )

    /**
     * Both string properties, evaluationDescription and evaluationRemarks, go through this one
     * adapter.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "evaluationDescription",
        )

    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "maintenanceCost",
        )

    override fun fromJson(reader: JsonReader): ValuationDetails? {
        reader.beginObject()
        var dariValueApplicationNumber: Long? = null
        var evaluationDescription: String? = null
        var evaluationRemarks: String? = null
        var maintenanceCost: Double? = null
        var sellingPrice: Double? = null
        var serviceCharges: Double? = null
        var valuationPurposeId: Long? = null
        // For example, {"sellingPrice":1200.5,"extra":true} sets only sellingPrice at branch 4 and
        // skips extra. A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dariValueApplicationNumber = nullableLongAdapter.fromJson(reader)
                1 -> evaluationDescription = nullableStringAdapter.fromJson(reader)
                2 -> evaluationRemarks = nullableStringAdapter.fromJson(reader)
                3 -> maintenanceCost = nullableDoubleAdapter.fromJson(reader)
                4 -> sellingPrice = nullableDoubleAdapter.fromJson(reader)
                5 -> serviceCharges = nullableDoubleAdapter.fromJson(reader)
                6 -> valuationPurposeId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys simply stay null, so unlike the outer adapter this never fails on an absent
        // property.
        return ValuationDetails(
            dariValueApplicationNumber = dariValueApplicationNumber,
            evaluationDescription = evaluationDescription,
            evaluationRemarks = evaluationRemarks,
            maintenanceCost = maintenanceCost,
            sellingPrice = sellingPrice,
            serviceCharges = serviceCharges,
            valuationPurposeId = valuationPurposeId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValuationDetails?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written even when their value is null, so the output always has the same shape.
        writer.beginObject()
        writer.name("dariValueApplicationNumber")
        nullableLongAdapter.toJson(writer, value.dariValueApplicationNumber)
        writer.name("valuationDescription")
        nullableStringAdapter.toJson(writer, value.evaluationDescription)
        writer.name("valuationRemarks")
        nullableStringAdapter.toJson(writer, value.evaluationRemarks)
        writer.name("maintenanceCost")
        nullableDoubleAdapter.toJson(writer, value.maintenanceCost)
        writer.name("sellingPrice")
        nullableDoubleAdapter.toJson(writer, value.sellingPrice)
        writer.name("serviceCharges")
        nullableDoubleAdapter.toJson(writer, value.serviceCharges)
        writer.name("valuationPurposeId")
        nullableLongAdapter.toJson(writer, value.valuationPurposeId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ValuationDetails)"
}
