/*
 * Converts MusatahContractDetails to and from JSON through a Moshi JsonAdapter. The constructor
 * fetches one delegate adapter per property type from the given Moshi. fromJson reads an object
 * key by key, and the index that selectName returns for a key chooses the property to fill. toJson
 * writes all seventeen properties in a fixed order. The names in options, the numbered branches in
 * fromJson and the names in toJson must stay aligned.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class MusatahContractDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusatahContractDetails>() {

    /**
     * The position of each name is the index selectName returns: "contractDetail" is 0 and
     * "passportExpDate" is 16. Inserting or reordering a name shifts every later branch in
     * fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "contractDetail",
        "eid",
        "email",
        "licenseNumber",
        "mobile",
        "nameAr",
        "nameEn",
        "nationalityAr",
        "nationalityEn",
        "ownerType",
        "musatahaUserId",
        "canEditMobile",
        "canEditEmail",
        "isResidentUser",
        "passportNo",
        "passportIssueDate",
        "passportExpDate"
    )

    /**
     * Delegates are resolved once, when the adapter is built. The third argument is a field name
     * that Moshi uses only when reporting errors.
     */
    val nullableContractDetailAdapter = moshi.adapter<ContractDetail?>(ContractDetail::class.java, emptySet(),  "contractDetails")
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "eid")
    /**
     * javaObjectType asks for java.lang.Long, whose built-in Moshi adapter is null-safe; the
     * primitive long adapter would throw on a JSON null.
     */
    val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),"musatahaUserId")
    val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canEditMobile")
    /**
     * One Date delegate serves both passport dates. Building it fails if the Moshi instance has no
     * Date adapter registered.
     */
    val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "passportIssueDate")

    /**
     * All locals start as null, so a missing key and an explicit null give the same result. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MusatahContractDetails {
        reader.beginObject()

        var contractDetails: ContractDetail? = null
        var eid: String? = null
        var email: String? = null
        var licenseNumber: String? = null
        var mobile: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var ownerType: String? = null
        var musatahaUserId: Long? = null
        var canEditMobile: Boolean? = null
        var canEditEmail: Boolean? = null
        var isResidentUser: Boolean? = null
        var passportNo: String? = null
        var passportIssueDate: Date? = null
        var passportExpDate: Date? = null

        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. On no match it
            // returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> contractDetails = nullableContractDetailAdapter.fromJson(reader)
                1 -> eid = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                4 -> mobile = nullableStringAdapter.fromJson(reader)
                5 -> nameAr = nullableStringAdapter.fromJson(reader)
                6 -> nameEn = nullableStringAdapter.fromJson(reader)
                7 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                8 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                9 -> ownerType = nullableStringAdapter.fromJson(reader)
                10 -> musatahaUserId = nullableLongAdapter.fromJson(reader)
                11 -> canEditMobile = nullableBooleanAdapter.fromJson(reader)
                12 -> canEditEmail = nullableBooleanAdapter.fromJson(reader)
                13 -> isResidentUser = nullableBooleanAdapter.fromJson(reader)
                14 -> passportNo = nullableStringAdapter.fromJson(reader)
                15 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                16 -> passportExpDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped before the value, because selectName left it
                    // unread. For example, "foo": {"a": 1} is dropped whole, and the loop resumes
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consuming the closing brace leaves the reader positioned after this object for the
        // caller.
        reader.endObject()
        // No field is required, so an empty object {} yields an instance with every property null.
        return MusatahContractDetails(
            contractDetails = contractDetails,
            eid = eid,
            email = email,
            licenseNumber = licenseNumber,
            mobile = mobile,
            nameAr = nameAr,
            nameEn = nameEn,
            nationalityAr = nationalityAr,
            nationalityEn = nationalityEn,
            ownerType = ownerType,
            musatahaUserId = musatahaUserId,
            canEditMobile = canEditMobile,
            canEditEmail = canEditEmail,
            isResidentUser = isResidentUser,
            passportNo = passportNo,
            passportIssueDate = passportIssueDate,
            passportExpDate = passportExpDate
        )
    }

    /**
     * Every property is written, including nulls. The writer's serializeNulls setting decides
     * whether a null pair appears in the output or is dropped.
     */
    override fun toJson(writer: JsonWriter, value: MusatahContractDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is the singular "contractDetail", matching the @Json name, not the property name
        // contractDetails.
        writer.name("contractDetail")
        nullableContractDetailAdapter.toJson(writer, value.contractDetails)

        writer.name("eid")
        nullableStringAdapter.toJson(writer, value.eid)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)

        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)

        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)

        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)

        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)

        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)

        writer.name("ownerType")
        nullableStringAdapter.toJson(writer, value.ownerType)

        writer.name("musatahaUserId")
        nullableLongAdapter.toJson(writer, value.musatahaUserId)

        writer.name("canEditMobile")
        nullableBooleanAdapter.toJson(writer, value.canEditMobile)

        writer.name("canEditEmail")
        nullableBooleanAdapter.toJson(writer, value.canEditEmail)

        writer.name("isResidentUser")
        nullableBooleanAdapter.toJson(writer, value.isResidentUser)

        writer.name("passportNo")
        nullableStringAdapter.toJson(writer, value.passportNo)

        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value.passportIssueDate)

        writer.name("passportExpDate")
        nullableDateAdapter.toJson(writer, value.passportExpDate)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the exact length of
     * "GeneratedJsonAdapter(MusatahContractDetails)", which is 21 + 22 + 1 characters, so the
     * buffer never grows.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("MusatahContractDetails")
        append(')')
    }
}
