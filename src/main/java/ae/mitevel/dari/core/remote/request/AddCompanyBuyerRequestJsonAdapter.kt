/*
 * Converts AddCompanyBuyerRequest to and from a JSON object whose keys differ from the property
 * names in two places: "ownerID" holds id and "subType" holds docsSubType. fromJson stores values
 * in locals in whatever order the keys arrive and skips unknown keys. After endObject it checks
 * the two required ones, applicationId and subType; the six others may be absent or null. toJson
 * writes all eight keys in the order of the options list.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Written by hand in the style of the generated adapters (no annotation processor runs here).
 */
class AddCompanyBuyerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCompanyBuyerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ownerID", "applicationId", "subType", "licenseNumber", "companyNameAr", "companyNameEn", "mobileNo", "email")

    /**
     * This is the boxed Long type, so a JSON null for ownerID reads back as a null id rather than
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "applicationId")

    /**
     * Used only for subType. A null that comes back through it is turned by fromJson into an error
     * naming both docsSubType and subType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "docsSubType")

    /**
     * The five optional text keys share this adapter, licenseNumber through email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "licenseNumber")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddCompanyBuyerRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddCompanyBuyerRequest {
        var id: Long? = null
        var applicationId: Long? = null
        var docsSubType: String? = null
        var licenseNumber: String? = null
        var companyNameAr: String? = null
        var companyNameEn: String? = null
        var mobileNo: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                // Both names are passed so the JsonDataException reports the property and its JSON
                // key, docsSubType and subType, together with the reader's path.
                2 -> docsSubType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("docsSubType", "subType", reader)
                3 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                4 -> companyNameAr = nullableStringAdapter.fromJson(reader)
                5 -> companyNameEn = nullableStringAdapter.fromJson(reader)
                6 -> mobileNo = nullableStringAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} fails here on applicationId first, because it is checked before
        // docsSubType. {"applicationId": 7, "subType": "X"} builds a request with the six optional
        // fields null.
        return AddCompanyBuyerRequest(
            id = id,
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            docsSubType = docsSubType ?: throw Util.missingProperty("docsSubType", "subType", reader),
            licenseNumber = licenseNumber,
            companyNameAr = companyNameAr,
            companyNameEn = companyNameEn,
            mobileNo = mobileNo,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCompanyBuyerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name goes before its value. When the writer's serializeNulls is off, Moshi drops a
        // null value together with its pending name, so a null id leaves ownerID out of the
        // output.
        writer.name("ownerID")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("subType")
        stringAdapter.toJson(writer, value_.docsSubType)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, value_.companyNameAr)
        writer.name("companyNameEn")
        nullableStringAdapter.toJson(writer, value_.companyNameEn)
        writer.name("mobileNo")
        nullableStringAdapter.toJson(writer, value_.mobileNo)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
