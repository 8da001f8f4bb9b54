/*
 * Reads and writes ServiceResponse.SubServiceResponse as a JSON object, mapping descriptionEn and
 * descriptionAr to serviceDescEn and serviceDescAr and every other key to the property of the same
 * name. fromJson gathers each recognised key into a local in one pass over the object, skips the
 * rest, and constructs the result after the closing brace, throwing when serviceNameEn or slug is
 * null or absent. toJson emits all seven keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceResponse_SubServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceResponse.SubServiceResponse>() {

    /**
     * Positions 0 to 6 are the branch numbers in fromJson; keep both in step when adding or
     * reordering keys.
     */
    private val options = JsonReader.Options.of(
        "serviceNameEn",
        "serviceNameAr",
        "descriptionEn",
        "descriptionAr",
        "slug",
        "mobileEnabled",
        "serviceId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "serviceNameEn"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "serviceNameAr"
    )

    /**
     * Boxed types rather than primitives, so a JSON null maps to a Kotlin null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet<Annotation>(), "mobileEnabled"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet<Annotation>(), "serviceId"
    )

    override fun fromJson(reader: JsonReader): ServiceResponse.SubServiceResponse {
        reader.beginObject()
        var serviceNameEn: String? = null
        var serviceNameAr: String? = null
        var serviceDescEn: String? = null
        var serviceDescAr: String? = null
        var slug: String? = null
        var mobileEnabled: Boolean? = null
        var serviceId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null serviceNameEn or slug fails immediately with unexpectedNull; an absent
                // one fails later with missingProperty.
                0 -> serviceNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceNameEn", "serviceNameEn", reader
                )
                1 -> serviceNameAr = nullableStringAdapter.fromJson(reader)
                2 -> serviceDescEn = nullableStringAdapter.fromJson(reader)
                3 -> serviceDescAr = nullableStringAdapter.fromJson(reader)
                4 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slug", "slug", reader
                )
                // Optional fields: an absent key and an explicit null both leave the local null.
                5 -> mobileEnabled = nullableBooleanAdapter.fromJson(reader)
                // serviceId goes through a Long adapter, so the reader rejects a fractional number
                // such as 7.5.
                6 -> serviceId = nullableLongAdapter.fromJson(reader)
                else -> {
                    // Unknown keys and their values, nested ones included, are discarded so the
                    // loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"serviceNameEn":"Renew","slug":"renew","serviceId":7} yields
        // SubServiceResponse("Renew", null, null, null, "renew", null, 7).
        return ServiceResponse.SubServiceResponse(
            serviceNameEn = serviceNameEn ?: throw Util.missingProperty(
                "serviceNameEn", "serviceNameEn", reader
            ),
            serviceNameAr = serviceNameAr,
            serviceDescEn = serviceDescEn,
            serviceDescAr = serviceDescAr,
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            mobileEnabled = mobileEnabled,
            serviceId = serviceId
        )
    }

    /**
     * Null input throws; writing nullable values needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ServiceResponse.SubServiceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceNameEn")
        stringAdapter.toJson(writer, value.serviceNameEn)
        writer.name("serviceNameAr")
        nullableStringAdapter.toJson(writer, value.serviceNameAr)
        writer.name("descriptionEn")
        nullableStringAdapter.toJson(writer, value.serviceDescEn)
        writer.name("descriptionAr")
        nullableStringAdapter.toJson(writer, value.serviceDescAr)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("mobileEnabled")
        nullableBooleanAdapter.toJson(writer, value.mobileEnabled)
        writer.name("serviceId")
        nullableLongAdapter.toJson(writer, value.serviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceResponse.SubServiceResponse)"
}
