/*
 * Converts ValuationCertificateApplicationDetails to and from JSON with Moshi. Each property is
 * handed to an adapter that is looked up once, when this adapter is built. Reading matches each
 * key against options by index and skips unknown keys; a repeated key overwrites the earlier
 * value. applicationDetails must be present and non-null or reading fails, while valuationDetail
 * may be missing or null. Writing always emits both keys in the same order, and a null value to
 * write throws unless the caller wraps this adapter with nullSafe().
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValuationCertificateApplicationDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValuationCertificateApplicationDetails>() {
    /**
     * selectName returns an index into this list, so reordering it means renumbering the when
     * branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationDetails",
            "valuationDetail",
        )

    val applicationDetailsAdapter: JsonAdapter<ApplicationDetails> =
        moshi.adapter(
            ApplicationDetails::class.java,
            emptySet(),
            "applicationDetails",
        )

    val nullableValuationDetailsAdapter: JsonAdapter<ValuationDetails?> =
        moshi.adapter(
            ValuationDetails::class.java,
            emptySet(),
            "valuationDetail",
        )

    override fun fromJson(reader: JsonReader): ValuationCertificateApplicationDetails? {
        reader.beginObject()
        var applicationDetails: ApplicationDetails? = null
        var valuationDetail: ValuationDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    applicationDetails =
                        applicationDetailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "applicationDetails",
                                "applicationDetails",
                                reader,
                            )

                1 -> valuationDetail = nullableValuationDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves applicationDetails null here and raises missingProperty. An
        // explicit JSON null is already rejected at branch 0 by unexpectedNull, so the two errors
        // tell the cases apart.
        return ValuationCertificateApplicationDetails(
            applicationDetails =
                applicationDetails
                    ?: throw Util.missingProperty(
                        "applicationDetails",
                        "applicationDetails",
                        reader,
                    ),
            valuationDetail = valuationDetail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValuationCertificateApplicationDetails?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("applicationDetails")
        applicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("valuationDetail")
        nullableValuationDetailsAdapter.toJson(writer, value.valuationDetail)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ValuationCertificateApplicationDetails)"
}
