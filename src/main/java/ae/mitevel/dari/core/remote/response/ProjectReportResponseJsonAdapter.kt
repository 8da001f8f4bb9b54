/*
 * Converts ProjectReportResponse to and from a JSON object whose keys reportId and report
 * correspond to the id and url properties, while date, requestedBy, inspectionCompany and images
 * keep their names. Four delegate adapters are resolved from Moshi once at construction and shared
 * across calls. fromJson matches keys by their index in options, leaves absent keys null and drops
 * unknown ones. toJson writes all six keys in the order listed.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class ProjectReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectReportResponse>() {

    /**
     * The index order here is what fromJson's when branches 0 to 5 rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reportId",
        "report",
        "date",
        "requestedBy",
        "inspectionCompany",
        "images"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id"
        )

    /**
     * One string adapter serves url, requestedBy and inspectionCompany.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url"
        )

    /**
     * The supplied Moshi must provide a Date adapter, and the date text format is set there.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "date"
        )

    /**
     * Built from the parameterized type List<String>, so each array element goes through Moshi's
     * String handling and the whole array may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "images"
        )

    override fun fromJson(reader: JsonReader): ProjectReportResponse {
        reader.beginObject()

        var id: Long? = null
        var url: String? = null
        var date: Date? = null
        var requestedBy: String? = null
        var inspectionCompany: String? = null
        var images: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> date = nullableDateAdapter.fromJson(reader)
                3 -> requestedBy = nullableStringAdapter.fromJson(reader)
                4 -> inspectionCompany = nullableStringAdapter.fromJson(reader)
                5 -> images = nullableListOfStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An images array that is missing stays null and does not become an empty list.
        return ProjectReportResponse(
            id = id,
            url = url,
            date = date,
            requestedBy = requestedBy,
            inspectionCompany = inspectionCompany,
            images = images
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProjectReportResponse?
    ) {
        // Writing null is refused, so use nullSafe() on this adapter when the value may be absent.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Properties are written under their JSON names, reportId and report, so fromJson can read
        // the output back.
        writer.name("reportId")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("report")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)

        writer.name("requestedBy")
        nullableStringAdapter.toJson(writer, value.requestedBy)

        writer.name("inspectionCompany")
        nullableStringAdapter.toJson(writer, value.inspectionCompany)

        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value.images)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ProjectReportResponse)"
}
