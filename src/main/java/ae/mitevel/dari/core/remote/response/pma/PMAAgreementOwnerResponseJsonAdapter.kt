/*
 * Converts PMAAgreementOwnerResponse to and from JSON objects by hand with Moshi's streaming
 * reader and writer. Reading matches each key against a fixed name table, hands the value to one
 * of three shared nullable adapters (Long, String or Double), and builds the data class once the
 * object closes. Writing emits all eighteen keys in the same order through the same adapters. The
 * name table, the when branches in fromJson and the constructor argument order must stay aligned,
 * so adding a field means changing all three together.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only here, to look up the three value adapters; after that the
 * adapter keeps no per-call state.
 */
class PMAAgreementOwnerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PMAAgreementOwnerResponse>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by it; inserting a name before "email" would shift every later index and send the
     * new key's value into email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "companyId",
        "eidOrUnified",
        "email",
        "nationalityAr",
        "nationalityEn",
        "ownerNameAr",
        "ownerNameEn",
        "ownerShare",
        "ownershipMethodAr",
        "ownershipMethodEn",
        "partyType",
        "phoneNumber",
        "rightHoldTypeAr",
        "rightHoldTypeEn",
        "tradeLicenseNumber",
        "unifiedNumber",
        "userId",
        "rejectionReason"
    )

    /**
     * javaObjectType selects the boxed Long, so JSON null can decode to null; this one adapter
     * also serves userId despite the companyId label.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "companyId"
    )

    /**
     * One String adapter is shared by all fifteen string fields, not only eidOrUnified.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "eidOrUnified"
    )

    /**
     * Boxed Double, as with Long, so a JSON null ownerShare decodes to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "ownerShare"
    )

    override fun fromJson(reader: JsonReader): PMAAgreementOwnerResponse {
        // Each local below starts as null, so any key missing from the JSON leaves that field null
        // in the result.
        reader.beginObject()
        var companyId: Long? = null
        var eidOrUnified: String? = null
        var email: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var ownerNameAr: String? = null
        var ownerNameEn: String? = null
        var ownerShare: Double? = null
        var ownershipMethodAr: String? = null
        var ownershipMethodEn: String? = null
        var partyType: String? = null
        var phoneNumber: String? = null
        var rightHoldTypeAr: String? = null
        var rightHoldTypeEn: String? = null
        var tradeLicenseNumber: String? = null
        var unifiedNumber: String? = null
        var userId: Long? = null
        var rejectionReason: String? = null

        // Keys may arrive in any order; a key repeated within the object is assigned again, so its
        // last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyId = nullableLongAdapter.fromJson(reader)
                1 -> eidOrUnified = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                4 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                5 -> ownerNameAr = nullableStringAdapter.fromJson(reader)
                6 -> ownerNameEn = nullableStringAdapter.fromJson(reader)
                7 -> ownerShare = nullableDoubleAdapter.fromJson(reader)
                8 -> ownershipMethodAr = nullableStringAdapter.fromJson(reader)
                9 -> ownershipMethodEn = nullableStringAdapter.fromJson(reader)
                10 -> partyType = nullableStringAdapter.fromJson(reader)
                11 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                12 -> rightHoldTypeAr = nullableStringAdapter.fromJson(reader)
                13 -> rightHoldTypeEn = nullableStringAdapter.fromJson(reader)
                14 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                15 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                16 -> userId = nullableLongAdapter.fromJson(reader)
                17 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped here or the next iteration would misread the
                    // stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        reader.endObject()
        // Arguments are positional in constructor order; rejectionReason has no @Json name on the
        // class but is still read by its key here, and its local is already null when absent.
        return PMAAgreementOwnerResponse(
            companyId,
            eidOrUnified,
            email,
            nationalityAr,
            nationalityEn,
            ownerNameAr,
            ownerNameEn,
            ownerShare,
            ownershipMethodAr,
            ownershipMethodEn,
            partyType,
            phoneNumber,
            rightHoldTypeAr,
            rightHoldTypeEn,
            tradeLicenseNumber,
            unifiedNumber,
            userId,
            rejectionReason
        )
    }

    override fun toJson(writer: JsonWriter, value: PMAAgreementOwnerResponse?) {
        // A null owner cannot be written as JSON null by this adapter itself; callers needing that
        // must use the wrapped form.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in options order, even when its value is null; whether those nulls
        // reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("eidOrUnified")
        nullableStringAdapter.toJson(writer, value.eidOrUnified)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value.ownerNameAr)
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value.ownerNameEn)
        writer.name("ownerShare")
        nullableDoubleAdapter.toJson(writer, value.ownerShare)
        writer.name("ownershipMethodAr")
        nullableStringAdapter.toJson(writer, value.ownershipMethodAr)
        writer.name("ownershipMethodEn")
        nullableStringAdapter.toJson(writer, value.ownershipMethodEn)
        writer.name("partyType")
        nullableStringAdapter.toJson(writer, value.partyType)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("rightHoldTypeAr")
        nullableStringAdapter.toJson(writer, value.rightHoldTypeAr)
        writer.name("rightHoldTypeEn")
        nullableStringAdapter.toJson(writer, value.rightHoldTypeEn)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        // Writing rejectionReason back out means a decode followed by an encode keeps it.
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }

    /**
     * Identifies this adapter and its target type when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PMAAgreementOwnerResponse)"
}
