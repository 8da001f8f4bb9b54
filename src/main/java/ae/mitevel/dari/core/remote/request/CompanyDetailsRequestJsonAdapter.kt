/*
 * Converts CompanyDetailsRequest objects to and from JSON objects with Moshi, field by field. One
 * JsonReader.Options table names the accepted keys. fromJson maps each key's index to a local
 * variable and builds the request once the object closes. toJson writes the same keys in the same
 * order. Three delegate adapters, for String, Long and Date, come from the Moshi instance at
 * construction; each does the per-value work for every field of its type. The JSON keys
 * companyLandline and companyFax correspond to the properties landline and fax.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CompanyDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyDetailsRequest>() {
    /**
     * Key table for selectName: each name's position is the index matched by the when branches in
     * fromJson. Inserting, removing or reordering a name here requires renumbering those branches,
     * or values land in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companyNameEn",
        "companyNameAr",
        "tradeLicenseNumber",
        "licenseSourceId",
        "legalFormId",
        "licenseIssueDate",
        "licenseExpiryDate",
        "establishmentDate",
        "companyEmail",
        "mobileNumber",
        "companyType",
        "adcciNumber",
        "applicantType",
        "authorizedBy",
        "companyAddressEn",
        "companyAddressAr",
        "trn",
        "taxRegistrationNumber",
        "companyOrigin",
        "emirateId",
        "cityId",
        "companyLandline",
        "companyFax"
    )

    /**
     * One adapter serves every String field; the field name passed last only labels the adapter
     * for Moshi's messages and does not limit it to companyNameEn.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "companyNameEn"
    )

    /**
     * Boxed Long type, so the adapter deals in Long? values for licenseSourceId, legalFormId,
     * emirateId and cityId alike.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "licenseSourceId"
    )

    /**
     * Moshi has no built-in Date support, so this depends on an adapter supplied by the Moshi
     * instance passed to the constructor. The date format is decided there, not here.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "licenseIssueDate"
    )

    /**
     * Every property starts as null and stays null when its key is absent. A partial object such
     * as {"companyFax":"F1","extra":true} yields a request whose fax is F1, with every other field
     * null and extra ignored.
     */
    override fun fromJson(reader: JsonReader): CompanyDetailsRequest {
        var companyNameEn: String? = null
        var companyNameAr: String? = null
        var tradeLicenseNumber: String? = null
        var licenseSourceId: Long? = null
        var legalFormId: Long? = null
        var licenseIssueDate: Date? = null
        var licenseExpiryDate: Date? = null
        var establishmentDate: Date? = null
        var companyEmail: String? = null
        var mobileNumber: String? = null
        var companyType: String? = null
        var adcciNumber: String? = null
        var applicantType: String? = null
        var authorizedBy: String? = null
        var companyAddressEn: String? = null
        var companyAddressAr: String? = null
        var trn: String? = null
        var taxRegistrationNumber: String? = null
        var companyOrigin: String? = null
        var emirateId: Long? = null
        var cityId: Long? = null
        var landline: String? = null
        var fax: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> companyNameEn = nullableStringAdapter.fromJson(reader)
                1 -> companyNameAr = nullableStringAdapter.fromJson(reader)
                2 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                3 -> licenseSourceId = nullableLongAdapter.fromJson(reader)
                4 -> legalFormId = nullableLongAdapter.fromJson(reader)
                5 -> licenseIssueDate = nullableDateAdapter.fromJson(reader)
                6 -> licenseExpiryDate = nullableDateAdapter.fromJson(reader)
                7 -> establishmentDate = nullableDateAdapter.fromJson(reader)
                8 -> companyEmail = nullableStringAdapter.fromJson(reader)
                9 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                10 -> companyType = nullableStringAdapter.fromJson(reader)
                11 -> adcciNumber = nullableStringAdapter.fromJson(reader)
                12 -> applicantType = nullableStringAdapter.fromJson(reader)
                13 -> authorizedBy = nullableStringAdapter.fromJson(reader)
                14 -> companyAddressEn = nullableStringAdapter.fromJson(reader)
                15 -> companyAddressAr = nullableStringAdapter.fromJson(reader)
                16 -> trn = nullableStringAdapter.fromJson(reader)
                17 -> taxRegistrationNumber = nullableStringAdapter.fromJson(reader)
                18 -> companyOrigin = nullableStringAdapter.fromJson(reader)
                19 -> emirateId = nullableLongAdapter.fromJson(reader)
                20 -> cityId = nullableLongAdapter.fromJson(reader)
                21 -> landline = nullableStringAdapter.fromJson(reader)
                22 -> fax = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The request is built only after endObject succeeds, so a truncated object throws from
        // the reader and no partial request is returned.
        return CompanyDetailsRequest(
            companyNameEn = companyNameEn,
            companyNameAr = companyNameAr,
            tradeLicenseNumber = tradeLicenseNumber,
            licenseSourceId = licenseSourceId,
            legalFormId = legalFormId,
            licenseIssueDate = licenseIssueDate,
            licenseExpiryDate = licenseExpiryDate,
            establishmentDate = establishmentDate,
            companyEmail = companyEmail,
            mobileNumber = mobileNumber,
            companyType = companyType,
            adcciNumber = adcciNumber,
            applicantType = applicantType,
            authorizedBy = authorizedBy,
            companyAddressEn = companyAddressEn,
            companyAddressAr = companyAddressAr,
            trn = trn,
            taxRegistrationNumber = taxRegistrationNumber,
            companyOrigin = companyOrigin,
            emirateId = emirateId,
            cityId = cityId,
            landline = landline,
            fax = fax
        )
    }

    /**
     * Moshi reaches this with null only when the adapter is not wrapped in nullSafe(). The adapter
     * rejects null instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in options order. A null property is handed to its
        // delegate as null; with Moshi's null-safe delegates, the writer then keeps or drops that
        // name according to its serializeNulls setting.
        writer.beginObject()
        writer.name("companyNameEn")
        nullableStringAdapter.toJson(writer, value_.companyNameEn)
        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, value_.companyNameAr)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
        writer.name("licenseSourceId")
        nullableLongAdapter.toJson(writer, value_.licenseSourceId)
        writer.name("legalFormId")
        nullableLongAdapter.toJson(writer, value_.legalFormId)
        writer.name("licenseIssueDate")
        nullableDateAdapter.toJson(writer, value_.licenseIssueDate)
        writer.name("licenseExpiryDate")
        nullableDateAdapter.toJson(writer, value_.licenseExpiryDate)
        writer.name("establishmentDate")
        nullableDateAdapter.toJson(writer, value_.establishmentDate)
        writer.name("companyEmail")
        nullableStringAdapter.toJson(writer, value_.companyEmail)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("companyType")
        nullableStringAdapter.toJson(writer, value_.companyType)
        writer.name("adcciNumber")
        nullableStringAdapter.toJson(writer, value_.adcciNumber)
        writer.name("applicantType")
        nullableStringAdapter.toJson(writer, value_.applicantType)
        writer.name("authorizedBy")
        nullableStringAdapter.toJson(writer, value_.authorizedBy)
        writer.name("companyAddressEn")
        nullableStringAdapter.toJson(writer, value_.companyAddressEn)
        writer.name("companyAddressAr")
        nullableStringAdapter.toJson(writer, value_.companyAddressAr)
        writer.name("trn")
        nullableStringAdapter.toJson(writer, value_.trn)
        writer.name("taxRegistrationNumber")
        nullableStringAdapter.toJson(writer, value_.taxRegistrationNumber)
        writer.name("companyOrigin")
        nullableStringAdapter.toJson(writer, value_.companyOrigin)
        writer.name("emirateId")
        nullableLongAdapter.toJson(writer, value_.emirateId)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        // The property is landline but the key is companyLandline, matching index 21 in options so
        // that fromJson can read this output back. The same holds for fax and companyFax below.
        writer.name("companyLandline")
        nullableStringAdapter.toJson(writer, value_.landline)
        writer.name("companyFax")
        nullableStringAdapter.toJson(writer, value_.fax)
        writer.endObject()
    }

    /**
     * Capacity 43 equals the result's length: 21 characters for GeneratedJsonAdapter(, 21 for
     * CompanyDetailsRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CompanyDetailsRequest").append(')')
    }
}
