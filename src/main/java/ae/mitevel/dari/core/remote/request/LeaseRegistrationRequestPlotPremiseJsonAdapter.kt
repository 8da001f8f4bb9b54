/*
 * Maps LeaseRegistrationRequestPlotPremise to and from a JSON object with the keys plotId,
 * premiseNumber and premiseAddress. fromJson reads the keys in any order, sending plotId to a
 * nullable Long adapter and both text fields to one shared nullable String adapter. It then builds
 * the object through the primary constructor, since no parameter has a default. toJson writes the
 * three keys in declaration order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaseRegistrationRequestPlotPremiseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaseRegistrationRequestPlotPremise>() {

    private val options: JsonReader.Options = JsonReader.Options
        .of("plotId", "premiseNumber", "premiseAddress")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "plotId"
    )

    /**
     * One adapter serves both premiseNumber and premiseAddress because they share a type and have
     * no annotations. The name given here is premiseNumber, although the adapter also reads
     * premiseAddress.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "premiseNumber"
    )

    override fun fromJson(reader: JsonReader): LeaseRegistrationRequestPlotPremise {
        var plotId: Long? = null
        var premiseNumber: String? = null
        var premiseAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    plotId = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    premiseNumber = nullableStringAdapter.fromJson(reader)
                }
                // A repeated key overwrites the earlier value, and an explicit JSON null gives
                // null, just as a missing key does.
                2 -> premiseAddress = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LeaseRegistrationRequestPlotPremise(
            plotId = plotId,
            premiseNumber = premiseNumber,
            premiseAddress = premiseAddress
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LeaseRegistrationRequestPlotPremise?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always named, and serializeNulls on the writer decides whether null
        // ones stay in the output.
        writer.name("plotId")
        nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, value.premiseNumber)
        writer.name("premiseAddress")
        nullableStringAdapter.toJson(writer, value.premiseAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeaseRegistrationRequestPlotPremise)"
}
