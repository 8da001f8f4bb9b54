/*
 * Converts between JSON objects and CompanyDetails by hand, using Moshi's streaming reader and
 * writer. The options table fixes which JSON keys are known. fromJson maps each key's index from
 * selectName to a local variable, and builds the object only after the whole JSON object has been
 * read. Only tradeLicenseNo is required; every other field is nullable and stays null when its key
 * is absent. toJson writes the same keys in the same order, so the JSON names compPhone,
 * compEmail, repName and repId map back to phone, email, representativeName and representativeID.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyDetails>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tradeLicenseNo",
            "companyName",
            "companyNameAr",
            "compPhone",
            "compEmail",
            "repName",
            "repId",
            "rejectionDate",
            "approved",
            "approvalDate",
            "rejectionReason",
        )

    /**
     * The last argument is only the property name Moshi puts in error messages; stringAdapter and
     * nullableStringAdapter are both built for String and differ only in how their results are
     * checked.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tradeLicenseNo",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "companyName",
        )

    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter, which accepts a JSON null; the
     * primitive boolean type would fail on null instead.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "approved",
        )

    override fun fromJson(reader: JsonReader): CompanyDetails {
        // All locals start null, so after the loop null means the key never appeared or held JSON
        // null; a repeated key simply overwrites the earlier value.
        var tradeLicenseNo: String? = null
        var companyName: String? = null
        var companyNameAr: String? = null
        var phone: String? = null
        var email: String? = null
        var representativeName: String? = null
        var representativeID: String? = null
        var rejectionDate: String? = null
        var approved: Boolean? = null
        var approvalDate: String? = null
        var rejectionReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed; for
            // example {"tradeLicenseNo":"T1","extra":5} sets tradeLicenseNo and skips extra with
            // its value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the required key fails here at once, before the
                    // rest of the object is read.
                    tradeLicenseNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tradeLicenseNo", "tradeLicenseNo", reader)
                }

                1 -> companyName = nullableStringAdapter.fromJson(reader)
                2 -> companyNameAr = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> representativeName = nullableStringAdapter.fromJson(reader)
                6 -> representativeID = nullableStringAdapter.fromJson(reader)
                7 -> rejectionDate = nullableStringAdapter.fromJson(reader)
                8 -> approved = nullableBooleanAdapter.fromJson(reader)
                9 -> approvalDate = nullableStringAdapter.fromJson(reader)
                10 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing tradeLicenseNo key is only detected here, after endObject, and raises a
        // missing-property error that names the key.
        return CompanyDetails(
            tradeLicenseNo = tradeLicenseNo ?: throw Util.missingProperty("tradeLicenseNo", "tradeLicenseNo", reader),
            companyName = companyName,
            companyNameAr = companyNameAr,
            phone = phone,
            email = email,
            representativeName = representativeName,
            representativeID = representativeID,
            rejectionDate = rejectionDate,
            approved = approved,
            approvalDate = approvalDate,
            rejectionReason = rejectionReason
        )
    }

    override fun toJson(writer: JsonWriter, value: CompanyDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, nulls included; whether a null field comes out as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("tradeLicenseNo")
        stringAdapter.toJson(writer, value.tradeLicenseNo)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, value.companyNameAr)
        writer.name("compPhone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("compEmail")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("repName")
        nullableStringAdapter.toJson(writer, value.representativeName)
        writer.name("repId")
        nullableStringAdapter.toJson(writer, value.representativeID)
        writer.name("rejectionDate")
        nullableStringAdapter.toJson(writer, value.rejectionDate)
        writer.name("approved")
        nullableBooleanAdapter.toJson(writer, value.approved)
        writer.name("approvalDate")
        nullableStringAdapter.toJson(writer, value.approvalDate)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }

    /**
     * 36 is exactly the length of "GeneratedJsonAdapter(CompanyDetails)", 21 + 14 + 1, so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CompanyDetails").append(')')
    }
}
