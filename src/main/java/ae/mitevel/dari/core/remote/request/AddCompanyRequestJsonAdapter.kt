/*
 * Converts AddCompanyRequest to and from a JSON object with three required keys: applicationId,
 * isDraft and the nested companyDetail object. fromJson reads the keys in any order and hands
 * companyDetail to whatever adapter Moshi holds for CompanyDetailsRequest. After endObject it
 * raises a JsonDataException for any key still unset. toJson writes the three keys in a fixed
 * order and delegates the nested object the same way.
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
class AddCompanyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCompanyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "isDraft", "companyDetail")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "applicationId")

    /**
     * This is the primitive boolean type, so the value must be a JSON true or false. A null or a
     * quoted "true" fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDraft")

    private val companyDetailsRequestAdapter: JsonAdapter<CompanyDetailsRequest> =
        moshi.adapter(CompanyDetailsRequest::class.java, emptySet(), "companyDetail")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AddCompanyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddCompanyRequest {
        var applicationId: Long? = null
        var isDraft: Boolean? = null
        var companyDetail: CompanyDetailsRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> isDraft = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDraft", "isDraft", reader)
                // The nested object's own adapter reads it in full before the loop moves on, so a
                // bad field inside it fails here with a path under companyDetail.
                2 -> companyDetail = companyDetailsRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyDetail", "companyDetail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An isDraft of false is kept as false. Only an absent key is an error, because the local
        // starts as null rather than false.
        return AddCompanyRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            isDraft = isDraft ?: throw Util.missingProperty("isDraft", "isDraft", reader),
            companyDetail = companyDetail ?: throw Util.missingProperty("companyDetail", "companyDetail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCompanyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("isDraft")
        booleanAdapter.toJson(writer, value_.isDraft)
        writer.name("companyDetail")
        companyDetailsRequestAdapter.toJson(writer, value_.companyDetail)
        writer.endObject()
    }
}
