/*
 * Converts ValidateCompanyResponse to and from a JSON object whose keys match its property names
 * exactly. The two flags share one Boolean adapter and must both be present and non-null.
 * companyDetails is delegated to the adapter Moshi supplies for CompanyDetailsResponse and may be
 * null or absent. Unknown keys are skipped, so extra fields in the input do not stop a read.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateCompanyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ae.mitevel.dari.core.remote.response.company.ValidateCompanyResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("companyExists", "companyUserExists", "companyDetails")

    /**
     * One instance reads and writes both flags, since they share the same type and annotations.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "companyExists")

    private val nullableCompanyDetailsResponseAdapter: JsonAdapter<CompanyDetailsResponse?> =
        moshi.adapter(CompanyDetailsResponse::class.java, emptySet(), "companyDetails")

    override fun fromJson(reader: JsonReader): ae.mitevel.dari.core.remote.response.company.ValidateCompanyResponse {
        var companyExists: Boolean? = null
        var companyUserExists: Boolean? = null
        var companyDetails: CompanyDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, an input of {"companyExists": true} alone passes this loop but
                // fails at construction, because companyUserExists was never assigned.
                0 ->
                    companyExists = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyExists", "companyExists", reader)
                1 ->
                    companyUserExists = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyUserExists", "companyUserExists", reader)
                // An absent or null companyDetails leaves the property null either way, which
                // construction accepts.
                2 -> companyDetails = nullableCompanyDetailsResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ae.mitevel.dari.core.remote.response.company.ValidateCompanyResponse(
            companyExists = companyExists ?: throw Util.missingProperty("companyExists", "companyExists", reader),
            companyUserExists = companyUserExists ?: throw
                Util.missingProperty("companyUserExists", "companyUserExists", reader),
            companyDetails = companyDetails
        )
    }

    /**
     * Writes the flags before the details, whatever order the keys had when they were read.
     */
    override fun toJson(writer: JsonWriter, value_: ae.mitevel.dari.core.remote.response.company.ValidateCompanyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyExists")
        booleanAdapter.toJson(writer, value_.companyExists)
        writer.name("companyUserExists")
        booleanAdapter.toJson(writer, value_.companyUserExists)
        writer.name("companyDetails")
        nullableCompanyDetailsResponseAdapter.toJson(writer, value_.companyDetails)
        writer.endObject()
    }

    /**
     * The capacity of 45 matches the string exactly: 21 prefix characters, 23 for the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ValidateCompanyResponse").append(')')
    }
}
