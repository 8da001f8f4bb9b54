/*
 * Converts a CompanyReservedNameResponse to and from a JSON object whose only recognised key,
 * "businessResponse", fills the business property. The nested value is decoded and encoded by a
 * CompanyBusinessResponse adapter taken from the Moshi instance at construction. Any other key is
 * skipped while reading.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see [CompanyReservedNameResponse]
 * */
class CompanyReservedNameResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyReservedNameResponse>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("businessResponse")

    /**
     * The label here is the property name "business", while the JSON key is "businessResponse".
     * Renaming that key means changing both options and toJson.
     */
    val nullableCompanyBusinessResponseAdapter: JsonAdapter<CompanyBusinessResponse?> =
        moshi.adapter(
            CompanyBusinessResponse::class.java,
            emptySet(),
            "business",
        )

    /**
     * An object that lacks businessResponse, or sets it to null, yields a response whose business
     * is null.
     */
    override fun fromJson(reader: JsonReader): CompanyReservedNameResponse {
        var business: CompanyBusinessResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> business = nullableCompanyBusinessResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CompanyReservedNameResponse(
            business = business,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanyReservedNameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key, not the property name, is written so that fromJson can read the output
        // back.
        writer.name("businessResponse")
        nullableCompanyBusinessResponseAdapter.toJson(writer, value_.business)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
            append("CompanyReservedNameResponse")
            append(')')
        }
}
