/*
 * Converts PartyDetails to and from a JSON object by hand, in the shape of a Moshi generated
 * adapter. fromJson walks the object's keys, matches each against options by position and decodes
 * the value with one of three nullable adapters built once in the constructor; toJson writes all
 * thirteen keys in a fixed order. Every property uses the JSON key of the same name except
 * phoneNumber, which travels as "mobileNumber" in both directions. The order of options and the
 * numbered branches in fromJson must stay aligned.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PartyDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartyDetails>() {
    // The JSON key "mobileNumber" is read into and written from phoneNumber
    val options: JsonReader.Options = JsonReader.Options.of(
        "ownerNameEn",
        "ownerNameAr",
        "nationalityEn",
        "nationalityAr",
        "email",
        "mobileNumber",
        "licenseNumber",
        "nationalNumber",
        "ownerType",
        "partyType",
        "rightsHoldTypeNameEn",
        "rightsHoldTypeNameAr",
        "percentOwnership",
    )

    /**
     * One String? adapter serves all ten string properties; the third argument only names the
     * property in Moshi's error messages.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ownerNameEn")
    /**
     * javaObjectType asks for the boxed Integer, whose adapter reads a JSON null as null, where
     * the primitive int adapter would throw.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ownerType")
    /**
     * Boxed Double for the same reason, so a null percentOwnership decodes as null instead of
     * failing.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "percentOwnership")

    /**
     * Keys may come in any order. An absent key and an explicit JSON null both leave the property
     * null, and a repeated key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): PartyDetails {
        reader.beginObject()

        var ownerNameEn: String? = null
        var ownerNameAr: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var licenseNumber: String? = null
        var nationalNumber: String? = null
        var ownerType: Int? = null
        var partyType: Int? = null
        var rightsHoldTypeNameEn: String? = null
        var rightsHoldTypeNameAr: String? = null
        var percentOwnership: Double? = null

        while (reader.hasNext()) {
            // For example, the key "mobileNumber" selects 5, so its value lands in phoneNumber.
            when (reader.selectName(options)) {
                0 -> ownerNameEn = nullableStringAdapter.fromJson(reader)

                1 -> ownerNameAr = nullableStringAdapter.fromJson(reader)

                2 -> nationalityEn = nullableStringAdapter.fromJson(reader)

                3 -> nationalityAr = nullableStringAdapter.fromJson(reader)

                4 -> email = nullableStringAdapter.fromJson(reader)

                5 -> phoneNumber = nullableStringAdapter.fromJson(reader)

                6 -> licenseNumber = nullableStringAdapter.fromJson(reader)

                7 -> nationalNumber = nullableStringAdapter.fromJson(reader)

                8 -> ownerType = nullableIntAdapter.fromJson(reader)

                9 -> partyType = nullableIntAdapter.fromJson(reader)

                10 -> rightsHoldTypeNameEn = nullableStringAdapter.fromJson(reader)

                11 -> rightsHoldTypeNameAr = nullableStringAdapter.fromJson(reader)

                12 -> percentOwnership = nullableDoubleAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped, name and then value, including nested objects or
                    // arrays, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No property is required, so even an empty object {} yields a PartyDetails with all
        // thirteen properties null.
        return PartyDetails(
            ownerNameEn = ownerNameEn,
            ownerNameAr = ownerNameAr,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            email = email,
            phoneNumber = phoneNumber,
            licenseNumber = licenseNumber,
            nationalNumber = nationalNumber,
            ownerType = ownerType,
            partyType = partyType,
            rightsHoldTypeNameEn = rightsHoldTypeNameEn,
            rightsHoldTypeNameAr = rightsHoldTypeNameAr,
            percentOwnership = percentOwnership
        )
    }

    /**
     * Writes every key even when its value is null; whether such a pair appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PartyDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value_.ownerNameEn)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value_.ownerNameAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        // Writing phoneNumber under "mobileNumber" mirrors index 5 in options, so an object
        // written here reads back unchanged through fromJson.
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("nationalNumber")
        nullableStringAdapter.toJson(writer, value_.nationalNumber)
        writer.name("ownerType")
        nullableIntAdapter.toJson(writer, value_.ownerType)
        writer.name("partyType")
        nullableIntAdapter.toJson(writer, value_.partyType)
        writer.name("rightsHoldTypeNameEn")
        nullableStringAdapter.toJson(writer, value_.rightsHoldTypeNameEn)
        writer.name("rightsHoldTypeNameAr")
        nullableStringAdapter.toJson(writer, value_.rightsHoldTypeNameAr)
        writer.name("percentOwnership")
        nullableDoubleAdapter.toJson(writer, value_.percentOwnership)
        writer.endObject()
    }

    /**
     * Returns a fixed label for whenever the adapter is printed; it carries no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PartyDetails)"
    }
}
