/*
 * Converts LeaseRegistrationRequestReservedCompanyDetails to and from a JSON object with the keys
 * reserveName and tradeLicenseNo, using one nullable string adapter for both fields. Reading fills
 * locals in whatever order the keys arrive and builds the object once the JSON object closes.
 * Writing emits both keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaseRegistrationRequestReservedCompanyDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<LeaseRegistrationRequestReservedCompanyDetails>() {

    /**
     * Each name's position here is the branch number that selectName returns in fromJson, so any
     * reordering must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reserveName", "tradeLicenseNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reserveName")

    override fun fromJson(reader: JsonReader): LeaseRegistrationRequestReservedCompanyDetails {
        var reserveName: String? = null
        var tradeLicenseNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, and absent or null keys
                    // leave the field null.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> reserveName = nullableStringAdapter.fromJson(reader)
                1 -> tradeLicenseNo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LeaseRegistrationRequestReservedCompanyDetails(reserveName = reserveName, tradeLicenseNo = tradeLicenseNo)
    }

    override fun toJson(writer: JsonWriter, value_: LeaseRegistrationRequestReservedCompanyDetails?) {
        // A null value is rejected here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("reserveName")
        nullableStringAdapter.toJson(writer, value_.reserveName)

        writer.name("tradeLicenseNo")
        nullableStringAdapter.toJson(writer, value_.tradeLicenseNo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LeaseRegistrationRequestReservedCompanyDetails"})"
}
