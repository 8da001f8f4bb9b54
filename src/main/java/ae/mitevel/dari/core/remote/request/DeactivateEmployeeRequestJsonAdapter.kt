/*
 * Converts DeactivateEmployeeRequest to and from JSON, with userId required and both dates
 * optional. fromJson decodes the Long and both Date values through two adapters fetched from the
 * Moshi instance when this adapter is built, so that instance must be able to supply an adapter
 * for java.util.Date. Only userId is checked; a date key that is missing or null simply leaves
 * that date null.
 */
package ae.mitevel.dari.core.remote.request

import java.util.Date

public class DeactivateEmployeeRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<DeactivateEmployeeRequest>() {
    public val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "userId",
        "deActivateStartDate",
        "deActivateEndDate",
    )

    public val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "userId",
    )

    /**
     * This one Date adapter serves both fromDate and toDate, and its results are stored without a
     * null check, so a JSON null and an absent key both give null.
     */
    public val nullableDateAdapter: com.squareup.moshi.JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "fromDate",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): DeactivateEmployeeRequest {
        reader.beginObject()
        var userId: Long? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userId", "userId", reader)
                1 -> fromDate = nullableDateAdapter.fromJson(reader)
                2 -> toDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"deActivateEndDate": null} with no userId throws missingProperty for
        // userId, even though the date key was read without error.
        return DeactivateEmployeeRequest(
            userId = userId ?: throw com.squareup.moshi.internal.Util.missingProperty("userId", "userId", reader),
            fromDate = fromDate,
            toDate = toDate,
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: DeactivateEmployeeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("deActivateStartDate")
        nullableDateAdapter.toJson(writer, value_.fromDate)
        writer.name("deActivateEndDate")
        nullableDateAdapter.toJson(writer, value_.toDate)
        writer.endObject()
    }

    /**
     * Always returns GeneratedJsonAdapter(DeactivateEmployeeRequest); the 47 only sets the
     * builder's starting capacity.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("DeactivateEmployeeRequest")
        append(')')
    }
}
