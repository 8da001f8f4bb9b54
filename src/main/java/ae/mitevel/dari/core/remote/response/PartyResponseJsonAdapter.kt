/*
 * Converts PartyResponse to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, matching each name by its position in options. It then builds the object,
 * throwing if a required field was null or absent. toJson writes all thirteen fields in a fixed
 * order. Each value type uses one delegate adapter fetched from the given Moshi at construction,
 * so the Date fields rely on whatever Date adapter that Moshi has registered.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PartyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartyResponse>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering this list must be matched in the when branches; -1 means a name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "partyID", "partyType", "sharePercentage", "priorityValue", "modelState",
            "entityTypeID", "nameEn", "nameAr", "approvedDate", "approved", "rejectionDate", "rejectionReason", "ownerId"
            )
    /**
     * Fetched once and shared by partyID and ownerId; the last argument only names the property in
     * lookup errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "partyID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "partyType")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "sharePercentage")
    /**
     * Boxed type so that a JSON null becomes a Kotlin null; shared by priorityValue and approved.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "priorityValue")
    /**
     * Shared by modelState and entityTypeID.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "modelState")
    /**
     * Shared by approvedDate and rejectionDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "approvedDate")
    /**
     * Kept apart from stringAdapter because its type admits null, which the required name and type
     * fields do not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rejectionReason")

    override fun fromJson(reader: JsonReader): PartyResponse {
        // A local still null after the loop means its key never appeared; a key repeated in the
        // JSON overwrites the earlier value. Example: for {"partyID":5}, the build step fails with
        // a missing-property error naming partyType.
        var partyID: Long? = null
        var partyType: String? = null
        var sharePercentage: Double? = null
        var priorityValue: Boolean? = null
        var modelState: Int? = null
        var entityTypeID: Int? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var approvedDate: Date? = null
        var approved: Boolean? = null
        var rejectionDate: Date? = null
        var rejectionReason: String? = null
        var ownerId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field given an explicit JSON null fails here at once with an
                // unexpected-null error, before the missing-property check at the end.
                0 -> partyID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partyID", "partyID", reader)
                1 -> partyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partyType", "partyType", reader)
                2 -> sharePercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sharePercentage", "sharePercentage", reader)
                // Optional fields accept null and stay null when absent, with no error.
                3 -> priorityValue = nullableBooleanAdapter.fromJson(reader)
                4 -> modelState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelState", "modelState", reader)
                5 -> entityTypeID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityTypeID", "entityTypeID", reader)
                6 -> nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "nameEn", reader)
                7 -> nameAr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameAr", "nameAr", reader)
                8 -> approvedDate = nullableDateAdapter.fromJson(reader)
                9 -> approved = nullableBooleanAdapter.fromJson(reader)
                10 -> rejectionDate = nullableDateAdapter.fromJson(reader)
                11 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                12 -> ownerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                -1 -> {
                    // An unknown key is consumed with both its name and its value, so the reader
                    // is left at the next key; without skipValue the next selectName would land on
                    // a value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are evaluated in order, so the first absent required field in this order is
        // the one reported.
        return PartyResponse(
            partyID = partyID ?: throw Util.missingProperty("partyID", "partyID", reader),
            partyType = partyType ?: throw Util.missingProperty("partyType", "partyType", reader),
            sharePercentage = sharePercentage ?: throw Util.missingProperty("sharePercentage", "sharePercentage", reader),
            priorityValue = priorityValue,
            modelState = modelState ?: throw Util.missingProperty("modelState", "modelState", reader),
            entityTypeID = entityTypeID ?: throw Util.missingProperty("entityTypeID", "entityTypeID", reader),
            nameEn = nameEn ?: throw Util.missingProperty("nameEn", "nameEn", reader),
            nameAr = nameAr ?: throw Util.missingProperty("nameAr", "nameAr", reader),
            approvedDate = approvedDate,
            approved = approved,
            rejectionDate = rejectionDate,
            rejectionReason = rejectionReason,
            ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PartyResponse?) {
        // Null is rejected, so a caller that needs null output must wrap the adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written by name. For a null optional field, Moshi writes JSON null only
        // when the writer's serializeNulls is on; otherwise it drops both the name and the value.
        writer.beginObject()
        writer.name("partyID")
        longAdapter.toJson(writer, value_.partyID)
        writer.name("partyType")
        stringAdapter.toJson(writer, value_.partyType)
        writer.name("sharePercentage")
        doubleAdapter.toJson(writer, value_.sharePercentage)
        writer.name("priorityValue")
        nullableBooleanAdapter.toJson(writer, value_.priorityValue)
        writer.name("modelState")
        intAdapter.toJson(writer, value_.modelState)
        writer.name("entityTypeID")
        intAdapter.toJson(writer, value_.entityTypeID)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        stringAdapter.toJson(writer, value_.nameAr)
        writer.name("approvedDate")
        nullableDateAdapter.toJson(writer, value_.approvedDate)
        writer.name("approved")
        nullableBooleanAdapter.toJson(writer, value_.approved)
        writer.name("rejectionDate")
        nullableDateAdapter.toJson(writer, value_.rejectionDate)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("ownerId")
        longAdapter.toJson(writer, value_.ownerId)
        writer.endObject()
    }


    /**
     * Identifies this adapter by its target type when it is printed.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("PartyResponse").append(')')
        }
    }
}
