/*
 * Converts AddPrimaryContactRequest to and from JSON objects, using the same eight property names
 * in both directions. The constructor fetches four delegate adapters from the Moshi instance once,
 * and fromJson and toJson reuse them for each field. Reading gathers fields into locals and builds
 * the request only after the object closes, so required strings fail in two ways: an explicit null
 * fails at once, and an absent key fails at the end.
 */
package ae.mitevel.dari.core.remote.request.lease

class AddPrimaryContactRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<AddPrimaryContactRequest>() {
    /**
     * selectName returns the position in this list, so this order must match the when branches in
     * fromJson; for example "email" yields 5.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
        "applicationId",
        "licenseNumber",
        "emirateId",
        "unifiedNumber",
        "eidOrUnified",
        "email",
        "mobile",
        "dateOfBirth"
    )
    /**
     * The boxed Long class lets this adapter read and write null; the trailing string only labels
     * error messages.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "applicationId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "licenseNumber")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "eidOrUnified")
    /**
     * Moshi must be able to supply a Date adapter here, otherwise constructing this adapter fails.
     */
    private val nullableDateAdapter = moshi.adapter<java.util.Date?>(java.util.Date::class.java, emptySet<Annotation>(), "dateOfBirth")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): AddPrimaryContactRequest? {
        var applicationId: Long? = null
        var licenseNumber: String? = null
        var emirateId: String? = null
        var unifiedNumber: String? = null
        var eidOrUnified: String? = null
        var email: String? = null
        var mobile: String? = null
        var dateOfBirth: java.util.Date? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, since each branch just reassigns its
        // local.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> applicationId = nullableLongAdapter.fromJson(reader)
            1 -> licenseNumber = nullableStringAdapter.fromJson(reader)
            2 -> emirateId = nullableStringAdapter.fromJson(reader)
            3 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
            4 -> eidOrUnified = stringAdapter.fromJson(reader)
                ?: throw com.squareup.moshi.internal.Util.unexpectedNull("eidOrUnified", "eidOrUnified", reader)
            5 -> email = stringAdapter.fromJson(reader)
                ?: throw com.squareup.moshi.internal.Util.unexpectedNull("email", "email", reader)
            6 -> mobile = stringAdapter.fromJson(reader)
                ?: throw com.squareup.moshi.internal.Util.unexpectedNull("mobile", "mobile", reader)
            7 -> dateOfBirth = nullableDateAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipValue consumes the unknown key's whole value, nested objects included, so
                // the next selectName starts at a key.
                reader.skipValue()
            }
        }
        reader.endObject()
        // Absent required keys surface here as missing-property errors; for example
        // {"email":"a","mobile":"b"} fails on eidOrUnified.
        return AddPrimaryContactRequest(
            applicationId = applicationId,
            licenseNumber = licenseNumber,
            emirateId = emirateId,
            unifiedNumber = unifiedNumber,
            eidOrUnified = eidOrUnified ?: throw com.squareup.moshi.internal.Util.missingProperty("eidOrUnified", "eidOrUnified", reader),
            email = email ?: throw com.squareup.moshi.internal.Util.missingProperty("email", "email", reader),
            mobile = mobile ?: throw com.squareup.moshi.internal.Util.missingProperty("mobile", "mobile", reader),
            dateOfBirth = dateOfBirth
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: AddPrimaryContactRequest?) {
        // Nullable values can only be written by wrapping this adapter with nullSafe(), which
        // handles null before this method runs.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("emirateId")
        nullableStringAdapter.toJson(writer, value.emirateId)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("eidOrUnified")
        stringAdapter.toJson(writer, value.eidOrUnified)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        // All eight names are written every time; whether null values such as an unset dateOfBirth
        // appear depends on the writer's serializeNulls setting.
        writer.name("dateOfBirth")
        nullableDateAdapter.toJson(writer, value.dateOfBirth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPrimaryContactRequest)"
}
