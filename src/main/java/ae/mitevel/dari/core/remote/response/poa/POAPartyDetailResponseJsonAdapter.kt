/*
 * Reads and writes POAPartyDetailResponse as a JSON object with nineteen keys, handing each value
 * to one of five nullable Moshi adapters obtained once from the Moshi passed in. fromJson walks
 * the object key by key and matches each name against the options table by index. It stores each
 * value in a local, skips unknown keys and builds the response only after the object closes.
 * toJson writes the same keys in the same order, so the options list, the when branches and the
 * writes must change together. Every field is nullable, so no key is required.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class POAPartyDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POAPartyDetailResponse>() {
    /**
     * These positions are the numbers the when in fromJson matches on: inserting or reordering a
     * name shifts every later branch, so, for example, key 10 (birthDate) would land in the wrong
     * local. The JSON keys editEmail and editMobileNumber map to the canEditEmail and
     * canEditMobile properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "companyEmail",
        "nameEn",
        "nameAr",
        "licenseNumber",
        "mobileNumber",
        "poaPartyType",
        "companyId",
        "eid",
        "nationality",
        "birthDate",
        "passportIssueDate",
        "passportExpiryDate",
        "passportNumber",
        "unifiedNo",
        "email",
        "userId",
        "editEmail",
        "editMobileNumber",
    )

    /**
     * Created once and shared by id, companyId and userId; the string argument only names a
     * property and does not limit which fields use the adapter. javaObjectType asks for the boxed
     * Long, so a JSON null comes back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "companyEmail",
    )

    private val nullablePOAPartyNationalityResponseAdapter: JsonAdapter<POAPartyNationalityResponse?> =
        moshi.adapter(
            POAPartyNationalityResponse::class.java,
            emptySet(),
            "nationality",
        )

    /**
     * Shared by birthDate, passportIssueDate and passportExpiryDate; the text form these dates
     * accept and produce is set by whichever Date adapter the supplied Moshi resolves.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "birthDate",
    )

    /**
     * Shared by editEmail and editMobileNumber; a boxed Boolean, so a JSON null or a missing key
     * leaves the flag null rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "canEditEmail",
    )

    override fun fromJson(reader: JsonReader): POAPartyDetailResponse {
        // Every local starts null, so a key absent from the JSON leaves its property null, and a
        // key repeated in the object overwrites the earlier value.
        var id: Long? = null
        var companyEmail: String? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var licenseNumber: String? = null
        var mobileNumber: String? = null
        var poaPartyType: String? = null
        var companyId: Long? = null
        var eid: String? = null
        var nationality: POAPartyNationalityResponse? = null
        var birthDate: Date? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var passportNumber: String? = null
        var unifiedNo: String? = null
        var email: String? = null
        var userId: Long? = null
        var editEmail: Boolean? = null
        var editMobile: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not listed.
            // Example: {"id":5,"foo":1,"nameEn":null} sets id to 5, skips foo, sets nameEn to null
            // and leaves the other seventeen fields null.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> companyEmail = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                3 -> nameAr = nullableStringAdapter.fromJson(reader)
                4 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                5 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                6 -> poaPartyType = nullableStringAdapter.fromJson(reader)
                7 -> companyId = nullableLongAdapter.fromJson(reader)
                8 -> eid = nullableStringAdapter.fromJson(reader)
                9 -> nationality = nullablePOAPartyNationalityResponseAdapter.fromJson(reader)
                10 -> birthDate = nullableDateAdapter.fromJson(reader)
                11 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                12 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                13 -> passportNumber = nullableStringAdapter.fromJson(reader)
                14 -> unifiedNo = nullableStringAdapter.fromJson(reader)
                15 -> email = nullableStringAdapter.fromJson(reader)
                16 -> userId = nullableLongAdapter.fromJson(reader)
                17 -> editEmail = nullableBooleanAdapter.fromJson(reader)
                18 -> editMobile = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name has not been consumed, so skipName must run before
                    // skipValue discards its value, whether that value is a scalar, an array or a
                    // nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the reader is left positioned for whatever contains this
        // object.
        reader.endObject()

        // Arguments are positional, so their order must match the constructor's parameter order.
        return POAPartyDetailResponse(
            id,
            companyEmail,
            nameEn,
            nameAr,
            licenseNumber,
            mobileNumber,
            poaPartyType,
            companyId,
            eid,
            nationality,
            birthDate,
            passportIssueDate,
            passportExpiryDate,
            passportNumber,
            unifiedNo,
            email,
            userId,
            editEmail,
            editMobile,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: POAPartyDetailResponse?,
    ) {
        // A null response cannot be written as an object; callers that need a JSON null should
        // wrap the adapter with nullSafe(), which writes the null itself before this method is
        // reached.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each key is written with its value even when the value is null; JsonWriter drops such a
        // name and null unless the writer's serializeNulls is on.
        writer.name("id")
        nullableLongAdapter.toJson(writer, response.id)

        writer.name("companyEmail")
        nullableStringAdapter.toJson(writer, response.companyEmail)

        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, response.nameEn)

        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, response.nameAr)

        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, response.licenseNumber)

        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, response.mobileNumber)

        writer.name("poaPartyType")
        nullableStringAdapter.toJson(writer, response.poaPartyType)

        writer.name("companyId")
        nullableLongAdapter.toJson(writer, response.companyId)

        writer.name("eid")
        nullableStringAdapter.toJson(writer, response.eid)

        writer.name("nationality")
        nullablePOAPartyNationalityResponseAdapter.toJson(writer, response.nationality)

        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, response.birthDate)

        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, response.passportIssueDate)

        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, response.passportExpiryDate)

        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, response.passportNumber)

        writer.name("unifiedNo")
        nullableStringAdapter.toJson(writer, response.unifiedNo)

        writer.name("email")
        nullableStringAdapter.toJson(writer, response.email)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, response.userId)

        writer.name("editEmail")
        nullableBooleanAdapter.toJson(writer, response.canEditEmail)

        writer.name("editMobileNumber")
        nullableBooleanAdapter.toJson(writer, response.canEditMobile)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(POAPartyDetailResponse)"
}
