/*
 * Reads and writes ServiceResponse.MainServiceResponse as a JSON object, translating the keys
 * slugLocalizationKey and servicesList to and from descLocalizationKey and subService. fromJson
 * collects each known key into a local, skips unknown keys, then builds the object once the
 * closing brace is read, throwing if a required value is absent. Each servicesList element goes
 * through the list adapter Moshi supplies for SubServiceResponse. toJson writes all five keys in a
 * fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ServiceResponse_MainServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceResponse.MainServiceResponse>() {

    /**
     * This order sets the indices that selectName returns and fromJson matches, so inserting a key
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "serviceNameEn",
        "serviceNameAr",
        "slugLocalizationKey",
        "slug",
        "servicesList"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "serviceNameEn"
    )

    /**
     * Built from the same String type as stringAdapter; the difference lies in how fromJson treats
     * a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "serviceNameAr"
    )

    private val listOfSubServiceResponseAdapter: JsonAdapter<List<ServiceResponse.SubServiceResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ServiceResponse.SubServiceResponse::class.java),
        emptySet(),
        "subService"
    )

    override fun fromJson(reader: JsonReader): ServiceResponse.MainServiceResponse {
        reader.beginObject()
        var serviceNameEn: String? = null
        var serviceNameAr: String? = null
        var slugLocalizationKey: String? = null
        var slug: String? = null
        var subService: List<ServiceResponse.SubServiceResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // serviceNameEn, slug and servicesList are required: an explicit JSON null throws
                // unexpectedNull right away, while a missing key throws missingProperty after the
                // loop.
                0 -> serviceNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceNameEn", "serviceNameEn", reader
                )
                // Optional keys accept null and leave the local null when absent, so both cases
                // read the same.
                1 -> serviceNameAr = nullableStringAdapter.fromJson(reader)
                2 -> slugLocalizationKey = nullableStringAdapter.fromJson(reader)
                3 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slug", "slug", reader
                )
                4 -> subService = listOfSubServiceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subService", "servicesList", reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serviceNameEn":"Sale","slug":"sale","servicesList":[]} yields
        // MainServiceResponse("Sale", null, null, "sale", emptyList()).
        return ServiceResponse.MainServiceResponse(
            serviceNameEn = serviceNameEn ?: throw Util.missingProperty(
                "serviceNameEn", "serviceNameEn", reader
            ),
            serviceNameAr = serviceNameAr,
            descLocalizationKey = slugLocalizationKey,
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            subService = subService ?: throw Util.missingProperty("subService", "servicesList", reader)
        )
    }

    /**
     * Null input throws, so callers writing nullable values need nullSafe(). The key names written
     * here must match the options table so the output can be read back.
     */
    override fun toJson(writer: JsonWriter, value: ServiceResponse.MainServiceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceNameEn")
        stringAdapter.toJson(writer, value.serviceNameEn)
        writer.name("serviceNameAr")
        nullableStringAdapter.toJson(writer, value.serviceNameAr)
        writer.name("slugLocalizationKey")
        nullableStringAdapter.toJson(writer, value.descLocalizationKey)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("servicesList")
        listOfSubServiceResponseAdapter.toJson(writer, value.subService)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceResponse.MainServiceResponse)"
}
