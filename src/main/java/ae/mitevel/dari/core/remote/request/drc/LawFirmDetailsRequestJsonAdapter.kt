/*
 * Reads and writes LawFirmDetailsRequest as a JSON object with five keys. fromJson walks the
 * object once, matches each key against options and decodes its value with the adapter for that
 * field's type. Unknown keys are skipped, and a repeated key keeps its last value. applicationId
 * and representativeType must be present and non-null, or Util builds an exception that names the
 * missing or null key. The three id fields may be absent or null, and then they stay null. toJson
 * writes all five keys in declaration order.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LawFirmDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LawFirmDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "ownerUserId",
        "ownerCompanyId",
        "userId",
        "representativeType"
    )

    /**
     * Adapter for the non-null applicationId; a null that it returns is rejected right after the
     * read in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "applicationId"
    )

    /**
     * The object Long type gives a null-tolerant adapter; ownerUserId, ownerCompanyId and userId
     * all share it, and the name passed here only labels the lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "ownerUserId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "representativeType")

    override fun toString(): String = "GeneratedJsonAdapter(LawFirmDetailsRequest)"

    override fun fromJson(reader: JsonReader): LawFirmDetailsRequest {
        var applicationId: Long? = null
        var ownerUserId: Long? = null
        var ownerCompanyId: Long? = null
        var userId: Long? = null
        var representativeType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull(
                            "applicationId", "applicationId", reader
                        )
                    }
                }

                // A JSON null or an absent key leaves the field null, with no check, because the
                // data class accepts null here.
                1 -> ownerUserId = nullableLongAdapter.fromJson(reader)
                2 -> ownerCompanyId = nullableLongAdapter.fromJson(reader)
                3 -> userId = nullableLongAdapter.fromJson(reader)
                4 -> {
                    representativeType = stringAdapter.fromJson(reader)
                    if (representativeType == null) {
                        throw Util.unexpectedNull(
                            "representativeType", "representativeType", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // A required key can only be known to be missing once the whole object has been read, so
        // absence is checked here and not inside the loop.
        return LawFirmDetailsRequest(
            applicationId = applicationId
                ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            ownerUserId = ownerUserId,
            ownerCompanyId = ownerCompanyId,
            userId = userId,
            representativeType = representativeType
                ?: throw Util.missingProperty(
                    "representativeType", "representativeType", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LawFirmDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("ownerUserId")
        // Null ids pass through the nullable adapter, so whether the key appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.ownerUserId)
        writer.name("ownerCompanyId")
        nullableLongAdapter.toJson(writer, value_.ownerCompanyId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("representativeType")
        stringAdapter.toJson(writer, value_.representativeType)
        writer.endObject()
    }
}
