/*
 * Converts between a JSON object of 35 company fields and a CompanyDetailsResponse, reading and
 * writing the same 35 keys. fromJson turns each key into an index through the options table and
 * decodes its value with one of four typed adapters. Those adapters come from the Moshi instance
 * at construction. The decoded values are held in local variables, and the response is built only
 * after the object closes. toJson writes every field back in the same key order. Eight keys differ
 * from the property names they fill, so a renamed key must be changed together in options, in the
 * when branches, in the constructor call and in toJson.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * Every field is assigned once in the constructor and no state is kept between calls, so one
 * instance can serve any number of reads and writes.
 */
class CompanyDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyDetailsResponse>() {

    /**
     * Position i in this list is the index that selectName returns and that branch i in fromJson
     * handles. Inserting, removing or reordering an entry shifts every later index: if
     * "companyOrigin" left position 6, its value would land in whatever variable branch 6 now
     * sets. The same strings must also match the names toJson writes, so that output reads back.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "tradeLicenseNumber",
            "licenseSourceId",
            "licenseSourceEn",
            "licenseSourceAr",
            "companyNameEn",
            "companyNameAr",
            "companyOrigin",
            "legalFormId",
            "legalFormEn",
            "legalFormAr",
            "companyLicenseType",
            "licenseIssueDate",
            "licenseExpiryDate",
            "firstIssuanceDate",
            "establishmentDate",
            "companyEmail",
            "mobileNumber",
            "companyAddressEn",
            "companyAddressAr",
            "companyFax",
            "taxRegistrationNumber",
            "companyLandline",
            "applicantType",
            "companyType",
            "adcciNumber",
            "ownerId",
            "companyId",
            "emirateId",
            "emirateEn",
            "emirateAr",
            "cityId",
            "cityAr",
            "cityEn",
            "authorizedBy",
            "businessFlags",
        )

    /**
     * This adapter is shared by all 24 string fields. The last argument only labels the lookup,
     * which is why it names just the first of those fields.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tradeLicenseNumber")
    /**
     * javaObjectType requests boxed java.lang.Long instead of primitive long, so a JSON null can
     * be returned as null. The six id fields all share this adapter.
     */
    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "licenseSourceId")
    /**
     * No date parsing happens in this class. Construction relies on the Moshi instance supplying a
     * Date adapter, and that adapter decides which text formats are accepted and written for the
     * four date keys.
     */
    val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "licenseIssueDate")
    /**
     * A parameterized List<String> type keeps the element type that a bare List class literal
     * loses to erasure, so each element is read as a string.
     */
    val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "businessFlags",
        )

    /**
     * Each variable starts null and stays null if its key never appears, so an empty object {}
     * yields a response with all 35 values null. Keys may arrive in any order, and a key given
     * twice keeps only its last value.
     */
    override fun fromJson(reader: JsonReader): CompanyDetailsResponse {
        var tradeLicenseNumber: String? = null
        var licenseSourceId: Long? = null
        var licenseSourceEn: String? = null
        var licenseSourceAr: String? = null
        var companyNameEn: String? = null
        var companyNameAr: String? = null
        var companyOrigin: String? = null
        var legalFormId: Long? = null
        var legalFormEn: String? = null
        var legalFormAr: String? = null
        var companyLicenseType: String? = null
        var licenseIssueDate: Date? = null
        var licenseExpiryDate: Date? = null
        var firstIssuanceDate: Date? = null
        var establishmentDate: Date? = null
        var companyEmail: String? = null
        var mobileNumber: String? = null
        var companyAddressEn: String? = null
        var companyAddressAr: String? = null
        var companyFax: String? = null
        var taxRegistrationNumber: String? = null
        var companyLandline: String? = null
        var applicantType: String? = null
        var companyType: String? = null
        var adcciNumber: String? = null
        var ownerId: Long? = null
        var companyId: Long? = null
        var emirateId: Long? = null
        var emirateEn: String? = null
        var emirateAr: String? = null
        var cityId: Long? = null
        var cityAr: String? = null
        var cityEn: String? = null
        var authorizedBy: String? = null
        var businessFlags: List<String>? = null
        // The next token must be the start of an object; a top-level array, string or null makes
        // beginObject throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // When the name matches an option, selectName consumes it and returns its index.
            // Otherwise it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped whole: the unread name is skipped first, then its
                    // value, whether that value is a scalar, an object or an array.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch hands the reader to a typed adapter, which consumes exactly one
                // value, including a JSON null.
                0 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)

                // A value the Long adapter cannot read as a whole number, such as 1.5 or free
                // text, makes it throw. That ends the whole read and returns no partial response.
                1 -> licenseSourceId = nullableLongAdapter.fromJson(reader)

                2 -> licenseSourceEn = nullableStringAdapter.fromJson(reader)

                3 -> licenseSourceAr = nullableStringAdapter.fromJson(reader)

                4 -> companyNameEn = nullableStringAdapter.fromJson(reader)

                5 -> companyNameAr = nullableStringAdapter.fromJson(reader)

                6 -> companyOrigin = nullableStringAdapter.fromJson(reader)

                7 -> legalFormId = nullableLongAdapter.fromJson(reader)

                8 -> legalFormEn = nullableStringAdapter.fromJson(reader)

                9 -> legalFormAr = nullableStringAdapter.fromJson(reader)

                10 -> companyLicenseType = nullableStringAdapter.fromJson(reader)

                // Keys 11 to 14 all pass through the same Date adapter, so they share one format.
                11 -> licenseIssueDate = nullableDateAdapter.fromJson(reader)

                12 -> licenseExpiryDate = nullableDateAdapter.fromJson(reader)

                13 -> firstIssuanceDate = nullableDateAdapter.fromJson(reader)

                14 -> establishmentDate = nullableDateAdapter.fromJson(reader)

                15 -> companyEmail = nullableStringAdapter.fromJson(reader)

                16 -> mobileNumber = nullableStringAdapter.fromJson(reader)

                17 -> companyAddressEn = nullableStringAdapter.fromJson(reader)

                18 -> companyAddressAr = nullableStringAdapter.fromJson(reader)

                19 -> companyFax = nullableStringAdapter.fromJson(reader)

                20 -> taxRegistrationNumber = nullableStringAdapter.fromJson(reader)

                21 -> companyLandline = nullableStringAdapter.fromJson(reader)

                22 -> applicantType = nullableStringAdapter.fromJson(reader)

                23 -> companyType = nullableStringAdapter.fromJson(reader)

                24 -> adcciNumber = nullableStringAdapter.fromJson(reader)

                25 -> ownerId = nullableLongAdapter.fromJson(reader)

                26 -> companyId = nullableLongAdapter.fromJson(reader)

                27 -> emirateId = nullableLongAdapter.fromJson(reader)

                28 -> emirateEn = nullableStringAdapter.fromJson(reader)

                29 -> emirateAr = nullableStringAdapter.fromJson(reader)

                // Here cityAr is index 31 and cityEn is 32, the reverse of the En-then-Ar order
                // used by the other pairs. The index alone decides which variable gets set.
                30 -> cityId = nullableLongAdapter.fromJson(reader)

                31 -> cityAr = nullableStringAdapter.fromJson(reader)

                32 -> cityEn = nullableStringAdapter.fromJson(reader)

                33 -> authorizedBy = nullableStringAdapter.fromJson(reader)

                // A JSON null gives a null list, while [] gives an empty list, so the two cases
                // stay distinct in the response.
                34 -> businessFlags = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        // The loop stops once hasNext finds no further names, and endObject then consumes the
        // closing brace.
        reader.endObject()
        // Named arguments keep the key-to-property mapping independent of constructor order.
        // licenseSourceEn/Ar, legalFormEn/Ar, emirateEn/Ar and cityAr/En fill properties that
        // carry an extra "Name" segment, for example legalFormEn becomes legalFormNameEn.
        return CompanyDetailsResponse(
            tradeLicenseNumber = tradeLicenseNumber,
            licenseSourceId = licenseSourceId,
            licenseSourceNameEn = licenseSourceEn,
            licenseSourceNameAr = licenseSourceAr,
            companyNameEn = companyNameEn,
            companyNameAr = companyNameAr,
            companyOrigin = companyOrigin,
            legalFormId = legalFormId,
            legalFormNameEn = legalFormEn,
            legalFormNameAr = legalFormAr,
            companyLicenseType = companyLicenseType,
            licenseIssueDate = licenseIssueDate,
            licenseExpiryDate = licenseExpiryDate,
            firstIssuanceDate = firstIssuanceDate,
            establishmentDate = establishmentDate,
            companyEmail = companyEmail,
            mobileNumber = mobileNumber,
            companyAddressEn = companyAddressEn,
            companyAddressAr = companyAddressAr,
            companyFax = companyFax,
            taxRegistrationNumber = taxRegistrationNumber,
            companyLandline = companyLandline,
            applicantType = applicantType,
            companyType = companyType,
            adcciNumber = adcciNumber,
            ownerId = ownerId,
            companyId = companyId,
            emirateId = emirateId,
            emirateNameEn = emirateEn,
            emirateNameAr = emirateAr,
            cityId = cityId,
            cityNameAr = cityAr,
            cityNameEn = cityEn,
            authorizedBy = authorizedBy,
            businessFlags = businessFlags,
        )
    }

    /**
     * Only a nullable wrapper made with nullSafe() can write a null response; it emits JSON null
     * itself and never calls this method with null.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 35 keys are written in options order, using the JSON names rather than the property
        // names, so fromJson can read this output back into the same values.
        writer.beginObject()
        writer.name("tradeLicenseNumber")
        // A null property goes through the adapter as a null value. Whether its key then appears
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
        writer.name("licenseSourceId")
        nullableLongAdapter.toJson(writer, value_.licenseSourceId)
        writer.name("licenseSourceEn")
        nullableStringAdapter.toJson(writer, value_.licenseSourceNameEn)
        writer.name("licenseSourceAr")
        nullableStringAdapter.toJson(writer, value_.licenseSourceNameAr)
        writer.name("companyNameEn")
        nullableStringAdapter.toJson(writer, value_.companyNameEn)
        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, value_.companyNameAr)
        writer.name("companyOrigin")
        nullableStringAdapter.toJson(writer, value_.companyOrigin)
        writer.name("legalFormId")
        nullableLongAdapter.toJson(writer, value_.legalFormId)
        writer.name("legalFormEn")
        nullableStringAdapter.toJson(writer, value_.legalFormNameEn)
        writer.name("legalFormAr")
        nullableStringAdapter.toJson(writer, value_.legalFormNameAr)
        writer.name("companyLicenseType")
        nullableStringAdapter.toJson(writer, value_.companyLicenseType)
        writer.name("licenseIssueDate")
        nullableDateAdapter.toJson(writer, value_.licenseIssueDate)
        writer.name("licenseExpiryDate")
        nullableDateAdapter.toJson(writer, value_.licenseExpiryDate)
        writer.name("firstIssuanceDate")
        nullableDateAdapter.toJson(writer, value_.firstIssuanceDate)
        writer.name("establishmentDate")
        nullableDateAdapter.toJson(writer, value_.establishmentDate)
        writer.name("companyEmail")
        nullableStringAdapter.toJson(writer, value_.companyEmail)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("companyAddressEn")
        nullableStringAdapter.toJson(writer, value_.companyAddressEn)
        writer.name("companyAddressAr")
        nullableStringAdapter.toJson(writer, value_.companyAddressAr)
        writer.name("companyFax")
        nullableStringAdapter.toJson(writer, value_.companyFax)
        writer.name("taxRegistrationNumber")
        nullableStringAdapter.toJson(writer, value_.taxRegistrationNumber)
        writer.name("companyLandline")
        nullableStringAdapter.toJson(writer, value_.companyLandline)
        writer.name("applicantType")
        nullableStringAdapter.toJson(writer, value_.applicantType)
        writer.name("companyType")
        nullableStringAdapter.toJson(writer, value_.companyType)
        writer.name("adcciNumber")
        nullableStringAdapter.toJson(writer, value_.adcciNumber)
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value_.ownerId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("emirateId")
        nullableLongAdapter.toJson(writer, value_.emirateId)
        writer.name("emirateEn")
        nullableStringAdapter.toJson(writer, value_.emirateNameEn)
        writer.name("emirateAr")
        nullableStringAdapter.toJson(writer, value_.emirateNameAr)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("cityAr")
        nullableStringAdapter.toJson(writer, value_.cityNameAr)
        writer.name("cityEn")
        nullableStringAdapter.toJson(writer, value_.cityNameEn)
        writer.name("authorizedBy")
        nullableStringAdapter.toJson(writer, value_.authorizedBy)
        writer.name("businessFlags")
        // The list is written as a JSON array of strings, or as null when the property is null.
        nullableListOfStringAdapter.toJson(writer, value_.businessFlags)
        writer.endObject()
    }

    /**
     * Returns a label naming this adapter and CompanyDetailsResponse. The 44 is only the builder's
     * starting capacity and does not limit the text.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("CompanyDetailsResponse")
            append(')')
        }
}
