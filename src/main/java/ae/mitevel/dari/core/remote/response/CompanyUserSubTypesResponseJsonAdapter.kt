/*
 * Converts between JSON objects and CompanyUserSubTypesResponse for Moshi. The constructor
 * resolves one delegate adapter per value type up front. fromJson walks the object's keys, matches
 * each one to its position in the options table, and decodes it through the matching delegate into
 * a local variable before building the response. toJson writes every property back under the same
 * keys. The only state kept between calls is a cached defaults constructor, filled the first time
 * an input lacks isInvestor.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class CompanyUserSubTypesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyUserSubTypesResponse>() {
    /**
     * Each key's position here is the index that the when in fromJson matches, so adding or
     * reordering keys must also change those branches and the mask bit for isInvestor (index 24,
     * hence bit 24).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badgeCount", "companyId",
        "companyName", "companyNameArabic", "imageUrl", "selected", "subUserType",
        "tradeLicenseNumber", "legalFormId", "licenseSourceId", "trn", "companyOrigin",
        "licenseIssueDate", "licenseExpiryDate", "firstIssuanceDate", "companyEmail",
        "mobileNumber", "companyLandline", "signatoryType", "superAdmin", "customerType", "isBank",
        "isDeveloper", "isPma", "isInvestor")

    /**
     * Each delegate is looked up once, here at construction, so a type the Moshi instance cannot
     * handle fails now rather than during parsing; the trailing name is used in error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "badgeCount")

    /**
     * Non-null delegate: if it yields null for a required key, fromJson raises unexpectedNull
     * instead of storing the null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "companyId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "companyName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "companyNameArabic")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "selected")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must already
     * provide one or this lookup fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "licenseIssueDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "superAdmin")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "customerType")

    @Volatile
    private var constructorRef: Constructor<CompanyUserSubTypesResponse>? = null

    /**
     * Capacity 49 is the exact result length: a 21-character prefix, the 27-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CompanyUserSubTypesResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyUserSubTypesResponse {
        // Every property starts as null, so after the loop a required value that is still null
        // means its key never appeared.
        var badgeCount: Int? = null
        var companyId: Long? = null
        var companyName: String? = null
        var companyNameArabic: String? = null
        var imageUrl: String? = null
        var selected: Boolean? = null
        var subUserType: String? = null
        var tradeLicenseNumber: String? = null
        var legalFormId: String? = null
        var licenseSourceId: String? = null
        var trn: String? = null
        var companyOrigin: String? = null
        var licenseIssueDate: Date? = null
        var licenseExpiryDate: Date? = null
        var firstIssuanceDate: Date? = null
        var companyEmail: String? = null
        var mobileNumber: String? = null
        var companyLandline: String? = null
        var signatoryType: String? = null
        var superAdmin: Boolean? = null
        var customerType: List<String>? = null
        var isBank: Boolean? = null
        var isDeveloper: Boolean? = null
        var isPma: Boolean? = null
        // Only a placeholder: if the key is absent, bit 24 of mask0 stays set and the defaults
        // constructor ignores this value in favour of the declared default.
        var isInvestor: Boolean? = false
        // All 32 bits start set, and a set bit means "use this parameter's default". Only bit 24
        // (isInvestor) is ever cleared, so a read that includes isInvestor ends with 0xfeffffff.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for keys not in options; both the name and its whole
                    // value, however nested, are skipped, so unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, here and in every branch below.
                0 -> badgeCount = nullableIntAdapter.fromJson(reader)
                // companyId, companyName and selected are required: a JSON null fails here, and a
                // missing key fails later through missingProperty.
                1 -> companyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyId", "companyId", reader)
                2 -> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyName", "companyName", reader)
                3 -> companyNameArabic = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selected", "selected", reader)
                6 -> subUserType = nullableStringAdapter.fromJson(reader)
                7 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                8 -> legalFormId = nullableStringAdapter.fromJson(reader)
                9 -> licenseSourceId = nullableStringAdapter.fromJson(reader)
                10 -> trn = nullableStringAdapter.fromJson(reader)
                11 -> companyOrigin = nullableStringAdapter.fromJson(reader)
                12 -> licenseIssueDate = nullableDateAdapter.fromJson(reader)
                13 -> licenseExpiryDate = nullableDateAdapter.fromJson(reader)
                14 -> firstIssuanceDate = nullableDateAdapter.fromJson(reader)
                15 -> companyEmail = nullableStringAdapter.fromJson(reader)
                16 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                17 -> companyLandline = nullableStringAdapter.fromJson(reader)
                18 -> signatoryType = nullableStringAdapter.fromJson(reader)
                19 -> superAdmin = nullableBooleanAdapter.fromJson(reader)
                20 -> customerType = nullableListOfStringAdapter.fromJson(reader)
                21 -> isBank = nullableBooleanAdapter.fromJson(reader)
                22 -> isDeveloper = nullableBooleanAdapter.fromJson(reader)
                // The JSON key isPma is stored in the property isPMC, and toJson writes it back
                // under isPma.
                23 -> isPma = nullableBooleanAdapter.fromJson(reader)
                24 -> {
                    isInvestor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isInvestor", "isInvestor", reader)
                    // The bit is cleared only after a non-null isInvestor is read; for example, -1
                    // and 0xfeffffff gives 0xfeffffff, which selects the direct constructor path.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
            }
        }
        reader.endObject()
        // This is true only when isInvestor was present, so every argument is known and the public
        // constructor is called without reflection; otherwise the defaults constructor supplies
        // isInvestor's default.
        return if (mask0 == 0xfeffffff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            CompanyUserSubTypesResponse(
                badgeCount = badgeCount,
                companyId = companyId ?: throw Util.missingProperty("companyId", "companyId", reader),
                companyName = companyName ?: throw Util.missingProperty("companyName", "companyName",
                    reader),
                companyNameArabic = companyNameArabic,
                imageUrl = imageUrl,
                selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
                subUserType = subUserType,
                tradeLicenseNumber = tradeLicenseNumber,
                legalFormId = legalFormId,
                licenseSourceId = licenseSourceId,
                trn = trn,
                companyOrigin = companyOrigin,
                licenseIssueDate = licenseIssueDate,
                licenseExpiryDate = licenseExpiryDate,
                firstIssuanceDate = firstIssuanceDate,
                companyEmail = companyEmail,
                mobileNumber = mobileNumber,
                companyLandline = companyLandline,
                signatoryType = signatoryType,
                superAdmin = superAdmin,
                customerType = customerType,
                isBank = isBank,
                isDeveloper = isDeveloper,
                isPMC = isPma,
                isInvestor = isInvestor as Boolean,
            )
        } else {
            // These types must match the declared constructor exactly and in order: primitive long
            // for companyId, primitive boolean for selected and isInvestor, and boxed types
            // elsewhere, followed by the int mask and the marker type. If the class's constructor
            // changes, this list must change too, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<CompanyUserSubTypesResponse> =
                this.constructorRef ?: CompanyUserSubTypesResponse::class.java.getDeclaredConstructor(
                    Integer::class.java, java.lang.Long.TYPE, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.Boolean.TYPE, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.util.Date::class.java,
                    java.util.Date::class.java, java.util.Date::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.Boolean::class.java,
                    List::class.java, java.lang.Boolean::class.java, java.lang.Boolean::class.java,
                    java.lang.Boolean::class.java, Boolean::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the type order above. mask0 tells the constructor which slots to
            // replace with defaults, and the final null fills the marker parameter. Required
            // values are still checked here, so a missing companyId fails before construction.
            localConstructor.newInstance(
                badgeCount,
                companyId ?: throw Util.missingProperty("companyId", "companyId", reader),
                companyName ?: throw Util.missingProperty("companyName", "companyName",
                    reader),
                companyNameArabic,
                imageUrl,
                selected ?: throw Util.missingProperty("selected", "selected", reader),
                subUserType,
                tradeLicenseNumber,
                legalFormId,
                licenseSourceId,
                trn,
                companyOrigin,
                licenseIssueDate,
                licenseExpiryDate,
                firstIssuanceDate,
                companyEmail,
                mobileNumber,
                companyLandline,
                signatoryType,
                superAdmin,
                customerType,
                isBank,
                isDeveloper,
                isPma,
                isInvestor,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyUserSubTypesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 25 keys in the options order, including null-valued ones; whether a null
        // actually reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("badgeCount")
        nullableIntAdapter.toJson(writer, value.badgeCount)
        writer.name("companyId")
        longAdapter.toJson(writer, value.companyId)
        writer.name("companyName")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("companyNameArabic")
        nullableStringAdapter.toJson(writer, value.companyNameArabic)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("subUserType")
        nullableStringAdapter.toJson(writer, value.subUserType)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("legalFormId")
        nullableStringAdapter.toJson(writer, value.legalFormId)
        writer.name("licenseSourceId")
        nullableStringAdapter.toJson(writer, value.licenseSourceId)
        writer.name("trn")
        nullableStringAdapter.toJson(writer, value.trn)
        writer.name("companyOrigin")
        nullableStringAdapter.toJson(writer, value.companyOrigin)
        writer.name("licenseIssueDate")
        nullableDateAdapter.toJson(writer, value.licenseIssueDate)
        writer.name("licenseExpiryDate")
        nullableDateAdapter.toJson(writer, value.licenseExpiryDate)
        writer.name("firstIssuanceDate")
        nullableDateAdapter.toJson(writer, value.firstIssuanceDate)
        writer.name("companyEmail")
        nullableStringAdapter.toJson(writer, value.companyEmail)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("companyLandline")
        nullableStringAdapter.toJson(writer, value.companyLandline)
        writer.name("signatoryType")
        nullableStringAdapter.toJson(writer, value.signatoryType)
        writer.name("superAdmin")
        nullableBooleanAdapter.toJson(writer, value.superAdmin)
        writer.name("customerType")
        nullableListOfStringAdapter.toJson(writer, value.customerType)
        writer.name("isBank")
        nullableBooleanAdapter.toJson(writer, value.isBank)
        writer.name("isDeveloper")
        nullableBooleanAdapter.toJson(writer, value.isDeveloper)
        writer.name("isPma")
        nullableBooleanAdapter.toJson(writer, value.isPMC)
        writer.name("isInvestor")
        booleanAdapter.toJson(writer, value.isInvestor)
        writer.endObject()
    }
}
