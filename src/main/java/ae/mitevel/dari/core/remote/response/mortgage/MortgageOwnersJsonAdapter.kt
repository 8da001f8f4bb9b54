/*
 * Reads and writes MortgageOwners as a JSON object through Moshi, passing each value to one of
 * four typed adapters that are shared across properties. fromJson gathers values into local
 * nullables keyed by option index and skips unknown keys. After endObject it builds the object,
 * failing if ownerId was never given. toJson writes all fifteen keys in option order.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MortgageOwnersJsonAdapter(moshi: Moshi) : JsonAdapter<MortgageOwners>() {

    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson rely on exactly this order.
     */
    private val options = JsonReader.Options.of(
        "ownerId",
        "userId",
        "companyId",
        "ownerNameEn",
        "ownerNameAr",
        "email",
        "phoneNumber",
        "eidOrUnified",
        "tradeLicenseNumber",
        "nationalityEn",
        "nationalityAr",
        "rightHoldTypeEn",
        "rightHoldTypeAr",
        "ownerShare",
        "rejectionReason"
    )

    /**
     * Its result for ownerId is checked for null in fromJson, which then throws
     * Util.unexpectedNull naming both the property and the JSON key.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "ownerID")
    /**
     * Shared by userId and companyId; a JSON null yields null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "userId")
    /**
     * One String adapter serves all eleven string properties, since each is requested with the
     * same type and emptySet() qualifiers.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ownerNameEn")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "ownerShare")

    override fun fromJson(reader: JsonReader): MortgageOwners {
        reader.beginObject()
        // ownerID is held as a nullable Long so that a missing ownerId key can be detected after
        // the loop.
        var ownerID: Long? = null
        var userId: Long? = null
        var companyId: Long? = null
        var ownerNameEn: String? = null
        var ownerNameAr: String? = null
        var email: String? = null
        var phone: String? = null
        var eidNumber: String? = null
        var licenseNumber: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var rightHoldTypeEn: String? = null
        var rightHoldTypeAr: String? = null
        var ownerShare: Double? = null
        var rejectionReason: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null ownerId fails here, before the loop ends. A repeated key
                // overwrites the earlier value.
                0 -> ownerID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerID", "ownerId", reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> companyId = nullableLongAdapter.fromJson(reader)
                3 -> ownerNameEn = nullableStringAdapter.fromJson(reader)
                4 -> ownerNameAr = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> phone = nullableStringAdapter.fromJson(reader)
                7 -> eidNumber = nullableStringAdapter.fromJson(reader)
                8 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                9 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                10 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                11 -> rightHoldTypeEn = nullableStringAdapter.fromJson(reader)
                12 -> rightHoldTypeAr = nullableStringAdapter.fromJson(reader)
                13 -> ownerShare = nullableDoubleAdapter.fromJson(reader)
                14 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are consumed together with their values, so extra fields in
                    // the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"userId": 5} with no ownerId leaves ownerID null, so missingProperty
        // throws here; every other absent key simply becomes null.
        return MortgageOwners(
            ownerID = ownerID ?: throw Util.missingProperty("ownerID", "ownerId", reader),
            userId = userId,
            companyId = companyId,
            ownerNameEn = ownerNameEn,
            ownerNameAr = ownerNameAr,
            email = email,
            phone = phone,
            eidNumber = eidNumber,
            licenseNumber = licenseNumber,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            rightHoldTypeEn = rightHoldTypeEn,
            rightHoldTypeAr = rightHoldTypeAr,
            ownerShare = ownerShare,
            rejectionReason = rejectionReason
        )
    }

    override fun toJson(writer: JsonWriter, value: MortgageOwners?) {
        // Null values are refused; wrapping this adapter with nullSafe() is how a null would be
        // written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as options, with property names mapped back to their
        // JSON keys: phone to phoneNumber, eidNumber to eidOrUnified, and licenseNumber to
        // tradeLicenseNumber.
        writer.name("ownerId"); longAdapter.toJson(writer, value.ownerID)
        writer.name("userId"); nullableLongAdapter.toJson(writer, value.userId)
        writer.name("companyId"); nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("ownerNameEn"); nullableStringAdapter.toJson(writer, value.ownerNameEn)
        writer.name("ownerNameAr"); nullableStringAdapter.toJson(writer, value.ownerNameAr)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber"); nullableStringAdapter.toJson(writer, value.phone)
        writer.name("eidOrUnified"); nullableStringAdapter.toJson(writer, value.eidNumber)
        writer.name("tradeLicenseNumber"); nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("nationalityEn"); nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("nationalityAr"); nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("rightHoldTypeEn"); nullableStringAdapter.toJson(writer, value.rightHoldTypeEn)
        writer.name("rightHoldTypeAr"); nullableStringAdapter.toJson(writer, value.rightHoldTypeAr)
        writer.name("ownerShare"); nullableDoubleAdapter.toJson(writer, value.ownerShare)
        writer.name("rejectionReason"); nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MortgageOwners)"
    }
}
