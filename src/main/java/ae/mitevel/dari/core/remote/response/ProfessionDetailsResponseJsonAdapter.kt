/*
 * Converts between JSON objects and ProfessionDetailsResponse using Moshi, delegating each
 * property to a per-type adapter obtained once from the supplied Moshi instance. Reading fills one
 * local per property, matched by name position in the options table, then checks that the five
 * required properties (id, ownerId, ownerType, professionType, employees) were seen and passes all
 * 26 values to the constructor positionally. Writing emits every property in the same fixed order.
 * Date values go through whatever Date adapter the given Moshi provides.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ProfessionDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionDetailsResponse>() {

    /**
     * Name table for selectName; the position of each name is the branch number in fromJson, so
     * reordering or inserting a name here means renumbering every branch below it (for example
     * "ownerType" is 3, "employees" is 25).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ownerId",
        "tradeLicenseNumber", "ownerType", "imageUrl", "phoneWork", "phoneMobile", "address",
        "contactEmail", "companyNameEn", "companyNameAr", "nameEn", "nameAr",
        "companyTradeLicenseNumber", "companyTradeLicenseStartDate", "companyTradeLicenseEndDate",
        "professionType", "professionTypeAr", "startDate", "endDate", "licenseNumber", "email",
        "mobile", "isCertified", "isEmployee", "employees")

    /**
     * Reads and writes both id and ownerId; both are required and non-null.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Used only for the required strings ownerType and professionType, which fromJson rejects when
     * they are JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "ownerType")

    /**
     * Shared by every optional string property; a JSON null simply leaves the local as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "tradeLicenseNumber")

    /**
     * Handles all four optional dates, so their wire format depends on the Date adapter registered
     * with the Moshi passed in.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, kotlin.collections.emptySet(), "companyTradeLicenseStartDate")

    /**
     * Built for the boxed Boolean type so isCertified and isEmployee can hold null as well as true
     * or false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isCertified")

    /**
     * Adapter for List<ProfessionEmployeeResponse>; employees is required, so null input throws
     * rather than giving an empty list.
     */
    private val listOfProfessionEmployeeResponseAdapter: JsonAdapter<List<ProfessionEmployeeResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProfessionEmployeeResponse::class.java), kotlin.collections.emptySet(), "employees")

    /**
     * Reads exactly one JSON object; an unknown key is skipped, a repeated key overwrites the
     * earlier value, and required checks run only after the closing brace.
     */
    override fun fromJson(reader: JsonReader): ProfessionDetailsResponse {
        // Every local starts as null so that, after the loop, null means either "never seen" or
        // "explicitly null" for optional fields, and "never seen" for required ones.
        var id: Long? = null
        var ownerId: Long? = null
        var tradeLicenseNumber: String? = null
        var ownerType: String? = null
        var imageUrl: String? = null
        var phoneWork: String? = null
        var phoneMobile: String? = null
        var address: String? = null
        var contactEmail: String? = null
        var companyNameEn: String? = null
        var companyNameAr: String? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var companyTradeLicenseNumber: String? = null
        var companyTradeLicenseStartDate: Date? = null
        var companyTradeLicenseEndDate: Date? = null
        var professionType: String? = null
        var professionTypeAr: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var licenseNumber: String? = null
        var email: String? = null
        var mobile: String? = null
        var isCertified: Boolean? = null
        var isEmployee: Boolean? = null
        var employees: List<ProfessionEmployeeResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name or -1, consuming the name only on a
            // match.
            when (reader.selectName(options)) {
                0 -> {
                    // Explicit null for a required value fails here with unexpectedNull, which
                    // differs from an absent key, reported later by missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                }
                1 -> {
                    ownerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ownerId", "ownerId", reader)
                }
                // Absent or null both end as null, and the response is still built.
                2 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                3 -> {
                    ownerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ownerType", "ownerType", reader)
                }
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> phoneWork = nullableStringAdapter.fromJson(reader)
                6 -> phoneMobile = nullableStringAdapter.fromJson(reader)
                7 -> address = nullableStringAdapter.fromJson(reader)
                8 -> contactEmail = nullableStringAdapter.fromJson(reader)
                9 -> companyNameEn = nullableStringAdapter.fromJson(reader)
                10 -> companyNameAr = nullableStringAdapter.fromJson(reader)
                11 -> nameEn = nullableStringAdapter.fromJson(reader)
                12 -> nameAr = nullableStringAdapter.fromJson(reader)
                13 -> companyTradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                14 -> companyTradeLicenseStartDate = nullableDateAdapter.fromJson(reader)
                15 -> companyTradeLicenseEndDate = nullableDateAdapter.fromJson(reader)
                16 -> {
                    professionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "professionType", "professionType", reader)
                }
                17 -> professionTypeAr = nullableStringAdapter.fromJson(reader)
                18 -> startDate = nullableDateAdapter.fromJson(reader)
                19 -> endDate = nullableDateAdapter.fromJson(reader)
                20 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                21 -> email = nullableStringAdapter.fromJson(reader)
                22 -> mobile = nullableStringAdapter.fromJson(reader)
                23 -> isCertified = nullableBooleanAdapter.fromJson(reader)
                24 -> isEmployee = nullableBooleanAdapter.fromJson(reader)
                25 -> employees = listOfProfessionEmployeeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employees", "employees", reader)
                -1 -> {
                    // On -1 the unmatched name is still pending, so it must be skipped before its
                    // value; skipping only the value would desynchronise the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come before the required checks so the error is raised only once the
        // whole object was consumed.
        reader.endObject()

        // Example: {"id":7,"ownerType":"x"} with no ownerId fails here on ownerId even though id
        // passed.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (ownerId == null) throw Util.missingProperty("ownerId", "ownerId", reader)
        if (ownerType == null) throw Util.missingProperty("ownerType", "ownerType",
            reader)
        if (professionType == null) throw Util.missingProperty("professionType",
            "professionType", reader)
        if (employees == null) throw Util.missingProperty("employees", "employees",
            reader)

        // Arguments are positional, so they must stay in the constructor's declared parameter
        // order; the required locals are smart-cast to non-null by the checks above.
        return ProfessionDetailsResponse(
            id,
            ownerId,
            tradeLicenseNumber,
            ownerType,
            imageUrl,
            phoneWork,
            phoneMobile,
            address,
            contactEmail,
            companyNameEn,
            companyNameAr,
            nameEn,
            nameAr,
            companyTradeLicenseNumber,
            companyTradeLicenseStartDate,
            companyTradeLicenseEndDate,
            professionType,
            professionTypeAr,
            startDate,
            endDate,
            licenseNumber,
            email,
            mobile,
            isCertified,
            isEmployee,
            employees
        )
    }

    /**
     * Refuses a null value instead of writing JSON null; callers needing that must use nullSafe()
     * on this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ProfessionDetailsResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in the same order as the options table; for null optional values,
        // whether the pair appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("ownerId")
        longAdapter.toJson(writer, value.ownerId)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("ownerType")
        stringAdapter.toJson(writer, value.ownerType)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("phoneWork")
        nullableStringAdapter.toJson(writer, value.phoneWork)
        writer.name("phoneMobile")
        nullableStringAdapter.toJson(writer, value.phoneMobile)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("contactEmail")
        nullableStringAdapter.toJson(writer, value.contactEmail)
        writer.name("companyNameEn")
        nullableStringAdapter.toJson(writer, value.companyNameEn)
        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, value.companyNameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("companyTradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.companyTradeLicenseNumber)
        writer.name("companyTradeLicenseStartDate")
        nullableDateAdapter.toJson(writer, value.companyTradeLicenseStartDate)
        writer.name("companyTradeLicenseEndDate")
        nullableDateAdapter.toJson(writer, value.companyTradeLicenseEndDate)
        writer.name("professionType")
        stringAdapter.toJson(writer, value.professionType)
        writer.name("professionTypeAr")
        nullableStringAdapter.toJson(writer, value.professionTypeAr)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("isCertified")
        nullableBooleanAdapter.toJson(writer, value.isCertified)
        writer.name("isEmployee")
        nullableBooleanAdapter.toJson(writer, value.isEmployee)
        writer.name("employees")
        listOfProfessionEmployeeResponseAdapter.toJson(writer, value.employees)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type when printed, for example in Moshi error
     * messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionDetailsResponse)"
    }
}
