/*
 * Converts ExibitionDetails to and from a JSON object by hand with Moshi. Three delegate adapters,
 * one per value type (Date, Long, String), are looked up once at construction and shared by all
 * fields of that type. fromJson matches each key against a fixed options table by index, collects
 * the values in locals and builds the object at the end. toJson writes the same ten keys in the
 * same order, so a decoded object encodes back under the same names.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class ExibitionDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExibitionDetails>() {

    /**
     * Order matters: selectName returns the position in this list, and that position picks the
     * branch in fromJson. Some keys differ from the property names: exhibitionId fills
     * exhibtionId, exhibitionNameEn fills exhibitionNameE, and countryNameAr and countryNameEn
     * fill nationalityNameAr and nationalityNameE.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "exhibitionLaunchDate",
            "eventLaunchDate",
            "exhibitionId",
            "eventLaunchTime",
            "nationalityID",
            "exhibitionNameAr",
            "exhibitionNameEn",
            "countryNameAr",
            "countryNameEn",
            "countryID"
        )

    /**
     * Moshi has no built-in Date adapter, so the given Moshi must be able to supply one or this
     * lookup throws at construction.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "exhibitionLaunchDate"
        )

    /**
     * javaObjectType asks for the boxed java.lang.Long, so a JSON null decodes to null instead of
     * failing as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "exhibtionId"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eventLaunchTime"
        )


    override fun fromJson(reader: JsonReader): ExibitionDetails? {

        var _exhibitionLaunchDate:Date? = null
        var _eventLaunchDate:Date? = null
        var _exhibtionId :Long? = null
        var _eventLaunchTime:String? = null
        var _nationalityID :Long? = null
        var _exhibitionNameAr:String? = null
        var _exhibitionNameE:String? = null
        var _nationalityNameAr :String? = null
        var _nationalityNameE :String? = null
        var _countryID :Long? =null


        // A JSON null in this position makes beginObject throw, so null input needs a nullSafe
        // wrapper around this adapter.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the input leaves its local null, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> _exhibitionLaunchDate = nullableDateAdapter.fromJson(reader)

                1 -> _eventLaunchDate = nullableDateAdapter.fromJson(reader)

                2 -> _exhibtionId = nullableLongAdapter.fromJson(reader)

                3 -> _eventLaunchTime = nullableStringAdapter.fromJson(reader)

                4 -> _nationalityID = nullableLongAdapter.fromJson(reader)

                5 -> _exhibitionNameAr = nullableStringAdapter.fromJson(reader)

                6 -> _exhibitionNameE = nullableStringAdapter.fromJson(reader)

                7 -> _nationalityNameAr = nullableStringAdapter.fromJson(reader)

                8 -> _nationalityNameE = nullableStringAdapter.fromJson(reader)

                9 -> _countryID = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so both the
                    // name and the value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()

        return  ExibitionDetails(
            exhibitionLaunchDate = _exhibitionLaunchDate,
            eventLaunchDate = _eventLaunchDate,
            exhibtionId = _exhibtionId ,
            eventLaunchTime = _eventLaunchTime,
            nationalityID = _nationalityID,
            exhibitionNameAr = _exhibitionNameAr,
            exhibitionNameE = _exhibitionNameE,
            nationalityNameAr = _nationalityNameAr,
            nationalityNameE = _nationalityNameE,
            countryID = _countryID
        )
    }



    /**
     * Null property values are still handed to the delegates, and whether those keys appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ExibitionDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("exhibitionLaunchDate")
        nullableDateAdapter.toJson(writer,value_.exhibitionLaunchDate)

        writer.name("eventLaunchDate")
        nullableDateAdapter.toJson(writer,value_.eventLaunchDate)

        writer.name("exhibitionId")
        nullableLongAdapter.toJson(writer,value_.exhibtionId)

        writer.name("eventLaunchTime")
        nullableStringAdapter.toJson(writer,value_.eventLaunchTime)

        writer.name("nationalityID")
        nullableLongAdapter.toJson(writer,value_.nationalityID)

        writer.name("exhibitionNameAr")
        nullableStringAdapter.toJson(writer,value_.exhibitionNameAr)

        writer.name("exhibitionNameEn")
        nullableStringAdapter.toJson(writer,value_.exhibitionNameE)

        writer.name("countryNameAr")
        nullableStringAdapter.toJson(writer,value_.nationalityNameAr)

        writer.name("countryNameEn")
        nullableStringAdapter.toJson(writer,value_.nationalityNameE)

        writer.name("countryID")
        nullableLongAdapter.toJson(writer,value_.countryID)

        writer.endObject()
    }

    /**
     * Capacity 38 is exactly the length of GeneratedJsonAdapter(ExibitionDetails), which is 21 +
     * 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ExibitionDetails")
        append(')')
    }
}
