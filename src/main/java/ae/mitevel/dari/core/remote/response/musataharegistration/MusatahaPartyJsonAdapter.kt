/*
 * Converts MusatahaParty to and from JSON. fromJson reads six known keys into nullable locals and
 * skips unknown ones. Only partyType is required, and every other field may be null or missing.
 * toJson writes all six keys in the options order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MusatahaPartyJsonAdapter(moshi: Moshi) : JsonAdapter<MusatahaParty>() {

    /**
     * The indexes of these names drive the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "ownerId",
        "userType",
        "partyType",
        "rejectionDate",
        "rejectionReason"
    )

    /**
     * The boxed Long type allows null, and the adapter is shared by userId and ownerId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "userId")

    /**
     * This nullable string adapter is shared by userType, rejectionDate and rejectionReason.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "userType")

    /**
     * partyType alone uses the non-null string adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "partyType")

    override fun fromJson(reader: JsonReader): MusatahaParty {
        var userId: Long? = null
        var ownerId: Long? = null
        var userType: String? = null
        var partyType: String? = null
        var rejectionDate: String? = null
        var rejectionReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // The branches that use the nullable adapters keep a JSON null as null without
                // failing.
                0 -> userId = nullableLongAdapter.fromJson(reader)

                1 -> ownerId = nullableLongAdapter.fromJson(reader)

                2 -> userType = nullableStringAdapter.fromJson(reader)

                // A JSON null for partyType fails here, and an absent one fails after the loop.
                3 -> partyType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("partyType", "partyType", reader)

                4 -> rejectionDate = nullableStringAdapter.fromJson(reader)

                5 -> rejectionReason = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown fields are dropped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"partyType":"x"} builds a party whose other five fields are null.
        return MusatahaParty(
            userId = userId,
            ownerId = ownerId,
            userType = userType,
            partyType = partyType ?: throw Util.missingProperty("partyType", "partyType", reader),
            rejectionDate = rejectionDate,
            rejectionReason = rejectionReason
        )
    }

    override fun toJson(writer: JsonWriter, value: MusatahaParty?) {
        if (value == null) {
            // Writing a null party needs the adapter wrapped in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value.ownerId)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value.userType)
        writer.name("partyType")
        stringAdapter.toJson(writer, value.partyType)
        writer.name("rejectionDate")
        nullableStringAdapter.toJson(writer, value.rejectionDate)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }

    /**
     * The capacity of 35 is 21 for "GeneratedJsonAdapter(", 13 for "MusatahaParty" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MusatahaParty").append(')')
    }
}
