/*
 * Converts a ProjectServiceChargesGroupResponse to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches names by index against options and fills locals, and toJson writes the
 * same names in the same order. Every property is optional, so a missing key, a null value or an
 * unknown key still yields a result.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

public class ProjectServiceChargesGroupResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProjectServiceChargesGroupResponse>() {
    /**
     * The index returned by selectName picks the branch in fromJson, so "serviceCharges" at index
     * 4 feeds the Kotlin property charges.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startDate", "endDate",
            "report", "serviceCharges")

    /**
     * javaObjectType gives the boxed Long adapter, so a JSON null for id reads as null instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * This single delegate serves both startDate and endDate, and it needs a Date adapter
     * registered on the Moshi passed in.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "startDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "report")

    private val nullableListOfProjectServiceChargesResponseAdapter:
            JsonAdapter<List<ProjectServiceChargesResponse>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ProjectServiceChargesResponse::class.java), emptySet(),
            "charges")

    override fun fromJson(reader: JsonReader): ProjectServiceChargesGroupResponse {
        var id: Long? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var report: String? = null
        var charges: List<ProjectServiceChargesResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> startDate = nullableDateAdapter.fromJson(reader)
                2 -> endDate = nullableDateAdapter.fromJson(reader)
                3 -> report = nullableStringAdapter.fromJson(reader)
                4 -> charges = nullableListOfProjectServiceChargesResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property is checked for presence, so an empty JSON object {} yields a group with all
        // five fields null.
        return ProjectServiceChargesGroupResponse(
                id = id,
                startDate = startDate,
                endDate = endDate,
                report = report,
                charges = charges
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectServiceChargesGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("report")
        nullableStringAdapter.toJson(writer, value_.report)
        writer.name("serviceCharges")
        nullableListOfProjectServiceChargesResponseAdapter.toJson(writer, value_.charges)
        writer.endObject()
    }

    /**
     * 56 is the exact length of the result: 21 characters for the prefix, 34 for the class name
     * and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ProjectServiceChargesGroupResponse").append(')')
    }
}
