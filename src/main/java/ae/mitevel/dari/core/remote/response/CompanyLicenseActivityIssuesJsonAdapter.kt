/*
 * Reads and writes CompanyLicenseActivityIssues as a JSON object with three string keys, all of
 * them required. fromJson collects each value by its index in options, skips unknown keys, and
 * builds the object after the closing brace. toJson writes the three keys in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyLicenseActivityIssuesJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyLicenseActivityIssues>() {

    private val options = JsonReader.Options.of(
        "activityCode",
        "activityNameEn",
        "activityNameAr",
    )

    /**
     * One String adapter serves all three keys; its declared nullable type is why every read
     * result is checked with the Elvis operator.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "activityCode")

    /**
     * 50 equals the length of "GeneratedJsonAdapter(CompanyLicenseActivityIssues)", 21 + 28 + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CompanyLicenseActivityIssues").append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyLicenseActivityIssues {
        var activityCode: String? = null
        var activityNameEn: String? = null
        var activityNameAr: String? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                when (reader.selectName(options)) {
                    // A key present with JSON null fails here at once, naming the key;
                    // {"activityCode":null} throws before any later key is read.
                    0 -> activityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityCode", "activityCode", reader)
                    1 -> activityNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityNameEn", "activityNameEn", reader)
                    2 -> activityNameAr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityNameAr", "activityNameAr", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // Each required key that never appeared fails here with a missing-property error. The
        // first missing one in this order is reported, so {"activityCode":"A"} reports
        // activityNameEn.
        return CompanyLicenseActivityIssues(
            activityCode = activityCode ?: throw Util.missingProperty("activityCode", "activityCode", reader),
            activityNameEn = activityNameEn ?: throw Util.missingProperty("activityNameEn", "activityNameEn", reader),
            activityNameAr = activityNameAr ?: throw Util.missingProperty("activityNameAr", "activityNameAr", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CompanyLicenseActivityIssues?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            writer.name("activityCode")
            stringAdapter.toJson(writer, value.activityCode)
            writer.name("activityNameEn")
            stringAdapter.toJson(writer, value.activityNameEn)
            writer.name("activityNameAr")
            stringAdapter.toJson(writer, value.activityNameAr)
            endObject()
        }
    }
}
