/*
 * Converts between JSON and TenantDetails, where each of the eight fields is an optional string.
 * Reading matches keys against an option list whose order lines up with the when branches, so
 * index 1 is "tenName" and fills tenantName. Unknown keys are skipped, and absent or null keys
 * just leave the field null, so even an empty object parses. Writing passes all eight properties
 * to the writer in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TenantDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TenantDetails>() {
    /**
     * The JSON keys differ from the property names for the four tenant fields, such as "tenPhone"
     * for tenantPhone. Reordering this list means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eidNumberOrUnified",
        "tenName",
        "tenNameAr",
        "tenPhone",
        "tenEmail",
        "rejectionReason",
        "nationalityEn",
        "nationalityAr"
    )

    /**
     * One nullable string adapter serves all eight fields, since each has the same type and no
     * qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "eidNumberOrUnified"
    )

    override fun fromJson(reader: JsonReader): TenantDetails {
        var eidNumberOrUnified: String? = null
        var tenantName: String? = null
        var tenantNameAr: String? = null
        var tenantPhone: String? = null
        var tenantEmail: String? = null
        var rejectionReason: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch stores whatever the adapter returns, null included, and a later
            // duplicate key replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> eidNumberOrUnified = nullableStringAdapter.fromJson(reader)

                1 -> tenantName = nullableStringAdapter.fromJson(reader)

                2 -> tenantNameAr = nullableStringAdapter.fromJson(reader)
                3 -> tenantPhone = nullableStringAdapter.fromJson(reader)
                4 -> tenantEmail = nullableStringAdapter.fromJson(reader)
                5 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                6 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                7 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TenantDetails(
            eidNumberOrUnified = eidNumberOrUnified,
            tenantName = tenantName,
            tenantNameAr = tenantNameAr,
            tenantPhone = tenantPhone,
            tenantEmail = tenantEmail,
            rejectionReason = rejectionReason,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TenantDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed through the nullable adapter. Whether their names
        // appear in the output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("eidNumberOrUnified")
        nullableStringAdapter.toJson(writer, value_.eidNumberOrUnified)
        writer.name("tenName")
        nullableStringAdapter.toJson(writer, value_.tenantName)
        writer.name("tenNameAr")
        nullableStringAdapter.toJson(writer, value_.tenantNameAr)
        writer.name("tenPhone")
        nullableStringAdapter.toJson(writer, value_.tenantPhone)
        writer.name("tenEmail")
        nullableStringAdapter.toJson(writer, value_.tenantEmail)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TenantDetails)"
}
