/*
 * Converts one property record between JSON and EmployeePropertyResponseItem for Moshi. Incoming
 * keys are matched against a fixed name table whose positions select the branch in fromJson. Each
 * value is decoded by one of four cached adapters, chosen by its Kotlin type. Values are held in
 * local variables until the object ends, and the data class is built only then. toJson writes the
 * same keys back in table order, so plotId again goes out as "plotID".
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class EmployeePropertyResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeePropertyResponseItem>() {

    /**
     * The position of each key in this list is the number selectName returns, and the when
     * branches in fromJson depend on it. Adding or reordering a key means renumbering those
     * branches. The plot id is read from the key "plotID", not "plotId".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationTimestamp", "updateTimestamp", "plotID", "plotNumber", "muncipalityId",
        "muncipalityEn", "muncipalityAr", "communityId", "communityEn", "communityAr",
        "districtId", "districtEn", "districtAr", "buildingNumber", "unitNumber",
        "buildingRegNum", "unitRegNum"
    )
    /**
     * Both timestamps share this adapter. How a Date is read or written is decided by the Moshi
     * instance passed in, not by this class.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "creationTimestamp"
    )
    /**
     * This primitive long adapter is used only for the required plot id. javaPrimitiveType is
     * never null for Long, so the !! cannot fail.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "plotId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "plotNumber"
    )
    /**
     * The boxed Long type yields an adapter that accepts JSON null, which the three optional ids
     * need.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "muncipalityId"
    )
    override fun fromJson(reader: JsonReader): EmployeePropertyResponseItem {
        // Every field starts as null so that an absent key can be told apart from a value. With
        // duplicate keys the last one read wins: {"plotID":1,"plotID":2} yields plotId 2.
        var creationTimestamp: Date? = null
        var updateTimestamp: Date? = null
        var plotId: Long? = null
        var plotNumber: String? = null
        var muncipalityId: Long? = null
        var muncipalityEn: String? = null
        var muncipalityAr: String? = null
        var communityId: Long? = null
        var communityEn: String? = null
        var communityAr: String? = null
        var districtId: Long? = null
        var districtEn: String? = null
        var districtAr: String? = null
        var buildingNumber: String? = null
        var unitNumber: String? = null
        var buildingRegNum: String? = null
        var unitRegNum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creationTimestamp = nullableDateAdapter.fromJson(reader)
                1 -> updateTimestamp = nullableDateAdapter.fromJson(reader)
                // A null result is rejected at once with unexpectedNull, which names both the
                // property and its JSON key.
                2 -> plotId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plotId", "plotID", reader)
                3 -> plotNumber = nullableStringAdapter.fromJson(reader)
                4 -> muncipalityId = nullableLongAdapter.fromJson(reader)
                5 -> muncipalityEn = nullableStringAdapter.fromJson(reader)
                6 -> muncipalityAr = nullableStringAdapter.fromJson(reader)
                7 -> communityId = nullableLongAdapter.fromJson(reader)
                8 -> communityEn = nullableStringAdapter.fromJson(reader)
                9 -> communityAr = nullableStringAdapter.fromJson(reader)
                10 -> districtId = nullableLongAdapter.fromJson(reader)
                11 -> districtEn = nullableStringAdapter.fromJson(reader)
                12 -> districtAr = nullableStringAdapter.fromJson(reader)
                13 -> buildingNumber = nullableStringAdapter.fromJson(reader)
                14 -> unitNumber = nullableStringAdapter.fromJson(reader)
                15 -> buildingRegNum = nullableStringAdapter.fromJson(reader)
                16 -> unitRegNum = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name so the reader lands on the
                    // next key. For {"plotID":7,"extra":[1]}, the array is discarded and plotId is
                    // 7.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // plotId is checked here, after the whole object has been consumed. If its key never
        // appeared, missingProperty is thrown. Any other absent key just leaves its field null.
        return EmployeePropertyResponseItem(
            plotId = plotId ?: throw Util.missingProperty("plotId", "plotID", reader),
            creationTimestamp = creationTimestamp,
            updateTimestamp = updateTimestamp,
            plotNumber = plotNumber,
            muncipalityId = muncipalityId,
            muncipalityEn = muncipalityEn,
            muncipalityAr = muncipalityAr,
            communityId = communityId,
            communityEn = communityEn,
            communityAr = communityAr,
            districtId = districtId,
            districtEn = districtEn,
            districtAr = districtAr,
            buildingNumber = buildingNumber,
            unitNumber = unitNumber,
            buildingRegNum = buildingRegNum,
            unitRegNum = unitRegNum
        )
    }

    /**
     * All 17 keys are written in a fixed order. For null fields, JsonWriter leaves out the name
     * and value unless serializeNulls is enabled on it.
     */
    override fun toJson(writer: JsonWriter, value_: EmployeePropertyResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creationTimestamp")
        nullableDateAdapter.toJson(writer, value_.creationTimestamp)
        writer.name("updateTimestamp")
        nullableDateAdapter.toJson(writer, value_.updateTimestamp)
        writer.name("plotID")
        longAdapter.toJson(writer, value_.plotId)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value_.plotNumber)
        writer.name("muncipalityId")
        nullableLongAdapter.toJson(writer, value_.muncipalityId)
        writer.name("muncipalityEn")
        nullableStringAdapter.toJson(writer, value_.muncipalityEn)
        writer.name("muncipalityAr")
        nullableStringAdapter.toJson(writer, value_.muncipalityAr)
        writer.name("communityId")
        nullableLongAdapter.toJson(writer, value_.communityId)
        writer.name("communityEn")
        nullableStringAdapter.toJson(writer, value_.communityEn)
        writer.name("communityAr")
        nullableStringAdapter.toJson(writer, value_.communityAr)
        writer.name("districtId")
        nullableLongAdapter.toJson(writer, value_.districtId)
        writer.name("districtEn")
        nullableStringAdapter.toJson(writer, value_.districtEn)
        writer.name("districtAr")
        nullableStringAdapter.toJson(writer, value_.districtAr)
        writer.name("buildingNumber")
        nullableStringAdapter.toJson(writer, value_.buildingNumber)
        writer.name("unitNumber")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("buildingRegNum")
        nullableStringAdapter.toJson(writer, value_.buildingRegNum)
        writer.name("unitRegNum")
        nullableStringAdapter.toJson(writer, value_.unitRegNum)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 28 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("EmployeePropertyResponseItem").append(')')
    }
}
