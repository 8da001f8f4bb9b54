/*
 * Converts FetchPrimaryContactRequest to and from JSON, using the same seven keys in both
 * directions. Every property is nullable, so fromJson fills locals for the keys it finds, skips
 * unknown ones, and builds the request with no required-field check. An empty object gives a
 * request with every property null. Two delegate adapters, one for Long and one for String, are
 * fetched from Moshi once and reused across fields.
 */
package ae.mitevel.dari.core.remote.request.lease

class FetchPrimaryContactRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<FetchPrimaryContactRequest>() {
    /**
     * selectName returns the position in this list, so the when indexes in fromJson follow this
     * order; for example "ownerId" gives 6.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
        "applicationId",
        "licenseNumber",
        "mobile",
        "email",
        "emirateId",
        "unifiedNumber",
        "ownerId"
    )
    /**
     * Shared by applicationId and ownerId; the boxed type keeps a JSON null readable as null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "applicationId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "licenseNumber")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): FetchPrimaryContactRequest? {
        var applicationId: Long? = null
        var licenseNumber: String? = null
        var mobile: String? = null
        var email: String? = null
        var emirateId: String? = null
        var unifiedNumber: String? = null
        var ownerId: Long? = null
        reader.beginObject()
        // Repeated keys overwrite earlier values, and an explicit JSON null simply leaves that
        // property null.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> applicationId = nullableLongAdapter.fromJson(reader)
            1 -> licenseNumber = nullableStringAdapter.fromJson(reader)
            2 -> mobile = nullableStringAdapter.fromJson(reader)
            3 -> email = nullableStringAdapter.fromJson(reader)
            4 -> emirateId = nullableStringAdapter.fromJson(reader)
            5 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
            6 -> ownerId = nullableLongAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Consumes the unknown value fully so the loop resumes at the next key.
                reader.skipValue()
            }
        }
        reader.endObject()
        return FetchPrimaryContactRequest(
            applicationId = applicationId,
            licenseNumber = licenseNumber,
            mobile = mobile,
            email = email,
            emirateId = emirateId,
            unifiedNumber = unifiedNumber,
            ownerId = ownerId
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: FetchPrimaryContactRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("emirateId")
        nullableStringAdapter.toJson(writer, value.emirateId)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("ownerId")
        // ownerId is written even when null; the writer's serializeNulls setting decides whether
        // null keys are emitted.
        nullableLongAdapter.toJson(writer, value.ownerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchPrimaryContactRequest)"
}
