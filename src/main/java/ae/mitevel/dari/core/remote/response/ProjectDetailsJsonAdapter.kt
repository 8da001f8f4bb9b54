/*
 * Converts between JSON objects and ProjectDetails by hand, reading and writing eleven keys
 * through three shared delegate adapters for strings, dates and booleans. fromJson walks the
 * object once and matches each key by its position in options to a local variable. It then builds
 * ProjectDetails from whatever was found, and any key never seen leaves its field null. toJson
 * writes the same eleven keys in the same order. The JSON key comments is carried in the
 * sourceNameAr property in both directions, so the names on the two sides differ for that one
 * field.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ProjectDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectDetails>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so inserting or
     * reordering a name means renumbering those branches, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "projectNameEn",
        "projectNameAr",
        "projectNumber",
        "developerNameEn",
        "developerNameAr",
        "mobileNo",
        "email",
        "licenseNumber",
        "projectDate",
        "comments",
        "isBuildingCompleted"
    )

    /**
     * Delegate adapters are looked up from Moshi once, at construction, and the last argument only
     * labels the adapter in Moshi's error messages. This one string adapter serves all nine string
     * keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "projectNameEn"
    )

    /**
     * Resolving this needs the supplied Moshi to carry a Date adapter, since the text format of
     * projectDate is decided there and not here.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "projectDate"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can yield null instead of failing
     * as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isBuildingCompleted"
    )

    override fun fromJson(reader: JsonReader): ProjectDetails {
        reader.beginObject()

        var projectNameEn: String? = null
        var projectNameAr: String? = null
        var projectNumber: String? = null
        var developerNameEn: String? = null
        var developerNameAr: String? = null
        var mobileNo: String? = null
        var email: String? = null
        var licenseNumber: String? = null
        var projectDate: Date? = null
        var comments: String? = null
        var isBuildingCompleted: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the index of a known key in options, or -1 for any other key
            // without consuming it.
            when (reader.selectName(options)) {
                0 -> projectNameEn = nullableStringAdapter.fromJson(reader)
                1 -> projectNameAr = nullableStringAdapter.fromJson(reader)
                2 -> projectNumber = nullableStringAdapter.fromJson(reader)
                3 -> developerNameEn = nullableStringAdapter.fromJson(reader)
                4 -> developerNameAr = nullableStringAdapter.fromJson(reader)
                5 -> mobileNo = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> licenseNumber = nullableStringAdapter.fromJson(reader)
                8 -> projectDate = nullableDateAdapter.fromJson(reader)
                9 -> comments = nullableStringAdapter.fromJson(reader)
                10 -> isBuildingCompleted = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()

        // A key repeated in the input keeps only its last value, since each branch simply
        // overwrites its local.
        return ProjectDetails(
            projectNameEn = projectNameEn,
            projectNameAr = projectNameAr,
            projectNumber = projectNumber,
            developerNameEn = developerNameEn,
            developerNameAr = developerNameAr,
            mobileNo = mobileNo,
            email = email,
            licenseNumber = licenseNumber,
            projectDate = projectDate,
            sourceNameAr = comments,
            isBuildingCompleted = isBuildingCompleted
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectDetails?) {
        if (value == null) {
            // Passing null throws, so callers that may hold null should wrap this adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("projectNameEn")
        nullableStringAdapter.toJson(writer, value.projectNameEn)

        writer.name("projectNameAr")
        nullableStringAdapter.toJson(writer, value.projectNameAr)

        writer.name("projectNumber")
        nullableStringAdapter.toJson(writer, value.projectNumber)

        writer.name("developerNameEn")
        nullableStringAdapter.toJson(writer, value.developerNameEn)

        writer.name("developerNameAr")
        nullableStringAdapter.toJson(writer, value.developerNameAr)

        writer.name("mobileNo")
        nullableStringAdapter.toJson(writer, value.mobileNo)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)

        writer.name("projectDate")
        nullableDateAdapter.toJson(writer, value.projectDate)

        // The value of sourceNameAr goes back out under the comments key, matching how fromJson
        // reads it.
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value.sourceNameAr)

        writer.name("isBuildingCompleted")
        nullableBooleanAdapter.toJson(writer, value.isBuildingCompleted)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProjectDetails)"
    }
}
