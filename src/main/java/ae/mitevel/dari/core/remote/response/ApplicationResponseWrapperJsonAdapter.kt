/*
 * Converts JSON with the keys application and applicationDetails into ApplicationResponseWrapper
 * and back. Each nested object goes to an adapter resolved once from the Moshi instance.
 * application must be present and non-null, while applicationDetails may be absent or null.
 * Unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationResponseWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "application",
        "applicationDetails"
    )

    /**
     * Non-null adapter for the required application object; fromJson turns any null it yields into
     * an error.
     */
    private val sellApplicationResponseAdapter: JsonAdapter<SellApplicationResponse> =
        moshi.adapter(
            SellApplicationResponse::class.java,
            emptySet(),
            "application"
        )

    private val nullableSellApplicationDetailsAdapter:
            JsonAdapter<SellApplicationDetails?> =
        moshi.adapter(
            SellApplicationDetails::class.java,
            emptySet(),
            "applicationDetails"
        )

    override fun fromJson(reader: JsonReader): ApplicationResponseWrapper {
        var application: SellApplicationResponse? = null
        var applicationDetails: SellApplicationDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    application = sellApplicationResponseAdapter.fromJson(reader)
                    // Rejects an explicit JSON null for application immediately, before the rest
                    // of the object is read.
                    if (application == null) {
                        throw Util.unexpectedNull(
                            "application",
                            "application",
                            reader
                        )
                    }
                }

                // Absent or null details both leave applicationDetails null.
                1 -> applicationDetails = nullableSellApplicationDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The presence of application is checked only after endObject, so a missing key is
        // reported after the whole object has been consumed.
        return ApplicationResponseWrapper(
            application = application ?: throw Util.missingProperty(
                "application",
                "application",
                reader
            ),
            applicationDetails = applicationDetails
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationResponseWrapper?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("application")
        // Both names are always written, and null details go to the nullable adapter.
        sellApplicationResponseAdapter.toJson(writer, value_.application)
        writer.name("applicationDetails")
        nullableSellApplicationDetailsAdapter.toJson(writer, value_.applicationDetails)
        writer.endObject()
    }

    /**
     * 48 = 21 + 26 + 1 characters of GeneratedJsonAdapter(ApplicationResponseWrapper).
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ApplicationResponseWrapper").append(')')
    }
}
