/*
 * Converts AddCompanyPOARequest to and from a JSON object through Moshi. fromJson collects six
 * keys in any order into nullable locals and builds the request only when all arrived non-null;
 * toJson writes them back in a fixed order. Both directions share the two nested adapters and map
 * JSON key subType to docsSubType.
 */
package ae.mitevel.dari.core.remote.request.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCompanyPOARequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCompanyPOARequest>() {

    /**
     * selectName returns a key's index in this list, which the when branches in fromJson rely on,
     * so reordering entries requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "subType",
        "licenseNumber",
        "companyNameEn",
        "mobileNo",
        "email"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")
    /**
     * This one instance reads and writes all five String fields, not only docsSubType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "docsSubType")

    override fun fromJson(reader: JsonReader): AddCompanyPOARequest {
        reader.beginObject()
        var applicationId: Long? = null
        var docsSubType: String? = null
        var licenseNumber: String? = null
        var companyNameEn: String? = null
        var mobileNo: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            // A key not in options gives -1; a repeated key simply overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, whereas an absent key
                // is only caught after the object ends.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> docsSubType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docsSubType", "subType", reader)
                2 -> licenseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseNumber", "licenseNumber", reader)
                3 -> companyNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyNameEn", "companyNameEn", reader)
                4 -> mobileNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNo", "mobileNo", reader)
                5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown keys like foo in {"foo":1} are skipped together with their value, so
                    // extra fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Check all non-null fields are present
        if (applicationId == null) throw Util.missingProperty("applicationId", "applicationId", reader)
        // Error reports give the property name first and the JSON key second, as with docsSubType
        // and subType here.
        if (docsSubType == null) throw Util.missingProperty("docsSubType", "subType", reader)
        if (licenseNumber == null) throw Util.missingProperty("licenseNumber", "licenseNumber", reader)
        if (companyNameEn == null) throw Util.missingProperty("companyNameEn", "companyNameEn", reader)
        if (mobileNo == null) throw Util.missingProperty("mobileNo", "mobileNo", reader)
        if (email == null) throw Util.missingProperty("email", "email", reader)

        return AddCompanyPOARequest(
            applicationId = applicationId,
            docsSubType = docsSubType,
            licenseNumber = licenseNumber,
            companyNameEn = companyNameEn,
            mobileNo = mobileNo,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCompanyPOARequest?) {
        // Null is rejected here, so a nullable request field needs this adapter wrapped with
        // nullSafe().
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        // Written under subType, the same name fromJson reads, so output parses back through this
        // adapter.
        writer.name("subType")
        stringAdapter.toJson(writer, value.docsSubType)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value.licenseNumber)
        writer.name("companyNameEn")
        stringAdapter.toJson(writer, value.companyNameEn)
        writer.name("mobileNo")
        stringAdapter.toJson(writer, value.mobileNo)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddCompanyPOARequest)"
}
