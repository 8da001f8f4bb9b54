/*
 * Converts MoreInfo to and from a JSON object with five optional keys. Each key is read or written
 * through an adapter that is obtained once from the Moshi instance at construction. Reading walks
 * the object key by key, matches each name against a fixed options table, and stores the decoded
 * value in a local that starts as null, so absent keys simply stay null. Writing emits all five
 * names in a fixed order, whether or not their values are null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MoreInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoreInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "errorData",
            "maxAmount",
            "date",
            "notAllowedActivities",
            "minimumDurationLimit",
        )

    /**
     * Shared by errorData and date, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "errorData",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            emptySet(),
            "maxAmount",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "notAllowedActivities",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "minimumDurationLimit",
        )

    override fun fromJson(reader: JsonReader): MoreInfo {
        var errorData: String? = null
        var maxAmount: Double? = null
        var date: String? = null
        var notAllowedActivities: List<String>? = null
        var minimumDurationLimit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value; a repeated known
            // key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> errorData = nullableStringAdapter.fromJson(reader)
                1 -> maxAmount = nullableDoubleAdapter.fromJson(reader)
                2 -> date = nullableStringAdapter.fromJson(reader)
                3 -> notAllowedActivities = nullableListOfStringAdapter.fromJson(reader)
                4 -> minimumDurationLimit = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MoreInfo(
            errorData = errorData,
            maxAmount = maxAmount,
            date = date,
            notAllowedActivities = notAllowedActivities,
            minimumDurationLimit = minimumDurationLimit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MoreInfo?,
    ) {
        // A null MoreInfo cannot be written as an object here; callers that need null must use the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorData")
        nullableStringAdapter.toJson(writer, value_.errorData)
        writer.name("maxAmount")
        nullableDoubleAdapter.toJson(writer, value_.maxAmount)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("notAllowedActivities")
        nullableListOfStringAdapter.toJson(writer, value_.notAllowedActivities)
        writer.name("minimumDurationLimit")
        nullableIntAdapter.toJson(writer, value_.minimumDurationLimit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MoreInfo"})"
}
