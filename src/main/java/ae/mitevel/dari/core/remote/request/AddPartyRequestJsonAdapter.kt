/*
 * Reads and writes AddPartyRequest as a flat JSON object with six optional keys. Moshi supplies a
 * nullable Long adapter for the three ids and a nullable String adapter for the three text fields.
 * fromJson matches each key against the options table and stores the value in a local. It then
 * builds the request from those locals, and any key that never appears stays null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddPartyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPartyRequest>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must keep this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "userId",
            "companyId",
            "email",
            "mobileNumber",
            "partyType",
        )
    /**
     * One nullable Long adapter serves applicationId, userId and companyId; the "applicationId"
     * argument is only the name Moshi passes along with the lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "applicationId",
        )
    /**
     * Shared by email, mobileNumber and partyType, so a JSON null is kept as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    override fun fromJson(reader: JsonReader): AddPartyRequest {
        reader.beginObject()
        var applicationId: Long? = null
        var userId: Long? = null
        var companyId: Long? = null
        var email: String? = null
        var mobileNumber: String? = null
        var partyType: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                }

                2 -> {
                    companyId = nullableLongAdapter.fromJson(reader)
                }

                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    partyType = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown key gets -1, and both its name and its whole value, nested or
                    // not, are consumed so the loop stays aligned; for example {"extra":[1,2]} is
                    // skipped entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a request with all six properties
        // null.
        return AddPartyRequest(
            applicationId = applicationId,
            userId = userId,
            companyId = companyId,
            email = email,
            mobileNumber = mobileNumber,
            partyType = partyType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddPartyRequest?,
    ) {
        // This adapter does not handle a null request itself; a caller that may pass null must use
        // the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are always written; a null value goes through the nullable adapters, so
        // the writer's serializeNulls setting decides whether that key reaches the output.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)

        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value.companyId)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)

        writer.name("partyType")
        nullableStringAdapter.toJson(writer, value.partyType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPartyRequest)"
}
