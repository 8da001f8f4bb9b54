/*
 * Converts Tenant objects to and from JSON objects for Moshi. Reading walks the object's keys and
 * passes each known key to an adapter shared by all properties of that type. It also keeps a bit
 * mask of which keys appeared, and the mask decides between Tenant's plain constructor and
 * Kotlin's default-argument constructor, which is looked up once and cached. Writing emits all
 * nineteen properties in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegate adapters are fetched once, when this adapter is built, so a missing adapter fails
 * here and not while reading.
 */
class TenantJsonAdapter(moshi: Moshi) : JsonAdapter<Tenant>() {

    /**
     * A name's position here is the case number that selectName returns in fromJson, so inserting
     * a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "approvalDate", "approved", "birthDate", "companyId", "eidNumberOrUnified", "email",
        "nameAr", "nameEn", "nationalityAr", "nationalityEn",
        "passportExpiryDate", "passportIssueDate", "phone", "rejectionDate",
        "rejectionReason", "tradeLicenseNo",
        "userId", "transactionShare", "sharePercentage"
    )

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance must have one
     * registered or this lookup throws; this adapter serves all five Date properties.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "approvalDate")
    /**
     * javaObjectType asks for the boxed type, whose adapter accepts JSON null where the primitive
     * one would reject it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "approved")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "companyId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eidNumberOrUnified")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "transactionShare")

    /**
     * Caches Tenant's default-argument constructor after its first reflective lookup; volatile, so
     * a value stored by one thread is visible to others, though concurrent first calls may each do
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Tenant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Tenant)"

    /**
     * Expects the reader to be at a JSON object; keys may come in any order, and when a key is
     * repeated its last value wins.
     */
    override fun fromJson(reader: JsonReader): Tenant {
        var approvalDate: Date? = null
        var approved: Boolean? = null
        var birthDate: Date? = null
        var companyId: Long? = null
        var eidNumberOrUnified: String? = null
        var email: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var passportExpiryDate: Date? = null
        var passportIssueDate: Date? = null
        var phone: String? = null
        var rejectionDate: Date? = null
        var rejectionReason: String? = null
        var tradeLicenseNo: String? = null
        var userId: Long? = null
        var transactionShare: Double? = null
        var sharePercentage: Double? = null

        // Bit i stands for property i in options order, and a set bit means the key was not seen;
        // starting at -1 also sets the bits above 18, which stay set.
        var mask: Int = -0x1 // All properties start as "not present"

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its whole value are skipped, nested
            // content included.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key clears its bit even when its value is JSON null, so an explicit null
                // counts as present and is passed on instead of the default.
                0 -> { approvalDate = nullableDateAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { approved = nullableBooleanAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { birthDate = nullableDateAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { companyId = nullableLongAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                4 -> { eidNumberOrUnified = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { email = nullableStringAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { nameAr = nullableStringAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> { nameEn = nullableStringAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                8 -> { nationalityAr = nullableStringAdapter.fromJson(reader); mask = mask and 0x100.inv() }
                9 -> { nationalityEn = nullableStringAdapter.fromJson(reader); mask = mask and 0x200.inv() }
                10 -> { passportExpiryDate = nullableDateAdapter.fromJson(reader); mask = mask and 0x400.inv() }
                11 -> { passportIssueDate = nullableDateAdapter.fromJson(reader); mask = mask and 0x800.inv() }
                12 -> { phone = nullableStringAdapter.fromJson(reader); mask = mask and 0x1000.inv() }
                13 -> { rejectionDate = nullableDateAdapter.fromJson(reader); mask = mask and 0x2000.inv() }
                14 -> { rejectionReason = nullableStringAdapter.fromJson(reader); mask = mask and 0x4000.inv() }
                15 -> { tradeLicenseNo = nullableStringAdapter.fromJson(reader); mask = mask and 0x8000.inv() }
                16 -> { userId = nullableLongAdapter.fromJson(reader); mask = mask and 0x10000.inv() }
                17 -> { transactionShare = nullableDoubleAdapter.fromJson(reader); mask = mask and 0x20000.inv() }
                18 -> { sharePercentage = nullableDoubleAdapter.fromJson(reader); mask = mask and 0x40000.inv() }
            }
        }
        // With all 19 keys seen, only bits 0 to 18 are clear: -1 and not 0x7FFFF is 0xFFF80000,
        // which is -0x80000 as an Int, the value tested next.
        reader.endObject()

        // All 19 properties were present in the JSON
        if (mask == -0x80000) {
            // When every key is present, no default is needed and the ordinary constructor is
            // called without reflection.
            return Tenant(
                approvalDate, approved, birthDate, companyId, eidNumberOrUnified, email,
                nameAr, nameEn, nationalityAr, nationalityEn, passportExpiryDate, passportIssueDate,
                phone, rejectionDate, rejectionReason,tradeLicenseNo, userId,
                transactionShare, sharePercentage
            )
        } else {
            val ctor = constructorRef ?: run {
                // The synthetic constructor takes the 19 properties, then an Int mask and a
                // DefaultConstructorMarker; for each set bit it uses that property's default. The
                // parameter order must match Tenant's.
                constructorRef = Tenant::class.java.getDeclaredConstructor(
                    Date::class.java, Boolean::class.javaObjectType, Date::class.java, Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Date::class.java, Date::class.java,
                    String::class.java, Date::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef!!
            }
            // Example: JSON holding only email clears bit 5, so mask is -1 and not 0x20 and the
            // other 18 properties take their default of null. The final null fills the marker
            // slot.
            return ctor.newInstance(
                approvalDate, approved, birthDate, companyId, eidNumberOrUnified, email,
                nameAr, nameEn, nationalityAr, nationalityEn, passportExpiryDate, passportIssueDate,
                phone, rejectionDate, rejectionReason,tradeLicenseNo, userId,
                transactionShare, sharePercentage, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Tenant?) {
        // A null Tenant is rejected instead of written; wrapping the adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name is written even when its value is null; whether such a property appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("approvalDate"); nullableDateAdapter.toJson(writer, value.approvalDate)
        writer.name("approved"); nullableBooleanAdapter.toJson(writer, value.approved)
        writer.name("birthDate"); nullableDateAdapter.toJson(writer, value.birthDate)
        writer.name("companyId"); nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("eidNumberOrUnified"); nullableStringAdapter.toJson(writer, value.eidNumberOrUnified)
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.name("nameAr"); nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn"); nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nationalityAr"); nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("nationalityEn"); nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("passportExpiryDate"); nullableDateAdapter.toJson(writer, value.passportExpiryDate)
        writer.name("passportIssueDate"); nullableDateAdapter.toJson(writer, value.passportIssueDate)
        writer.name("phone"); nullableStringAdapter.toJson(writer, value.phone)
        writer.name("rejectionDate"); nullableDateAdapter.toJson(writer, value.rejectionDate)
        writer.name("rejectionReason"); nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.name("tradeLicenseNo"); nullableStringAdapter.toJson(writer, value.tradeLicenseNo)
        writer.name("userId"); nullableLongAdapter.toJson(writer, value.userId)
        writer.name("transactionShare"); nullableDoubleAdapter.toJson(writer, value.transactionShare)
        // A property added to Tenant needs its own write line here as well as an options entry and
        // a case in fromJson.
        writer.name("sharePercentage"); nullableDoubleAdapter.toJson(writer, value.sharePercentage)
        writer.endObject()
    }
}
