/*
 * Reads and writes DisputeCase as a JSON object with Moshi. Keys are matched by their index in
 * options, and unknown keys are skipped. caseNumber, initiatorEn and initiatorAr are required.
 * submitDate may be missing or null.
 */
package ae.mitevel.dari.core.local.entity.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION")
class DisputeCaseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeCase>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "caseNumber",
        "submitDate",
        "initiatorEn",
        "initiatorAr"
    )

    /**
     * The primitive long adapter rejects JSON null, and the elvis below turns a null result into
     * unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "caseNumber")

    /**
     * Whatever Date adapter this Moshi instance supplies is used here, and its result is never
     * checked for null.
     */
    private val nullableDateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "submitDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "initiatorEn")

    override fun fromJson(reader: JsonReader): DisputeCase {
        var caseNumber: Long? = null
        var submitDate: Date? = null
        var initiatorEn: String? = null
        var initiatorAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    caseNumber =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("caseNumber", "caseNumber", reader)
                }

                // A null or missing submitDate leaves the local null, and that null goes straight
                // into the constructor without an error.
                1 -> submitDate = nullableDateAdapter.fromJson(reader)

                2 -> {
                    initiatorEn =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("initiatorEn", "initiatorEn", reader)
                }

                3 -> {
                    initiatorAr =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("initiatorAr", "initiatorAr", reader)
                }

                -1 -> {
                    // Both the name and the value of an unrecognised key are consumed, so the loop
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are checked in order, so if caseNumber and initiatorAr are both absent,
        // only caseNumber is reported.
        return DisputeCase(
            caseNumber ?: throw Util.missingProperty("caseNumber", "caseNumber", reader),
            submitDate,
            initiatorEn ?: throw Util.missingProperty("initiatorEn", "initiatorEn", reader),
            initiatorAr ?: throw Util.missingProperty("initiatorAr", "initiatorAr", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisputeCase?) {
        // A null DisputeCase cannot be written directly; wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("caseNumber"); longAdapter.toJson(writer, value.caseNumber)
        // A null submitDate is passed on to the Date adapter as it is.
        writer.name("submitDate"); nullableDateAdapter.toJson(writer, value.submitDate)
        writer.name("initiatorEn"); stringAdapter.toJson(writer, value.initiatorEn)
        writer.name("initiatorAr"); stringAdapter.toJson(writer, value.initiatorAr)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisputeCase)"
}
